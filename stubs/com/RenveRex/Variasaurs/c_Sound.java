// Plain stand-in for the game engine's sound: names a loaded sound file; nothing is heard.
package com.RenveRex.Variasaurs;

class c_Sound{
	String m_path;
}
