// Plain stand-in for the game engine's image: a picture cut into frames, with a centred handle.
package com.RenveRex.Variasaurs;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage m_picture;
	int m_width;
	int m_height;
	int m_frames;
	float m_handleX;
	float m_handleY;
}
