// Plain stand-in for the game engine's graphics module: Java2D drawing into an offscreen image of
// the device size, which GameHost shows in its window and tests read back headless.
package com.RenveRex.Variasaurs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics{
	static BufferedImage g_Screen;
	static Graphics2D g_Canvas;
	static float[] g_Colour={255.0f,255.0f,255.0f};
	static float g_Alpha=1.0f;
	static{
		g_SetDevice(320,480);
	}
	/** Called by GameHost (and tests) to set the drawing area; a new size starts a blank image. */
	static int g_SetDevice(int t_width,int t_height){
		g_Screen=new BufferedImage(Math.max(1,t_width),Math.max(1,t_height),BufferedImage.TYPE_INT_ARGB);
		g_Canvas=g_Screen.createGraphics();
		g_Canvas.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		return 0;
	}
	static int g_DeviceWidth(){
		return g_Screen.getWidth();
	}
	static int g_DeviceHeight(){
		return g_Screen.getHeight();
	}
	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		BufferedImage t_read;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_read=ImageIO.read(t_in);
		}catch(IOException t_e){
			return null;
		}
		if(t_read==null){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_picture=new BufferedImage(t_read.getWidth(),t_read.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_image.m_picture.getGraphics().drawImage(t_read,0,0,null);
		t_image.m_width=t_frameWidth;
		t_image.m_height=t_frameHeight;
		t_image.m_frames=t_frames;
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	static Color g_Paint(){
		return new Color(g_Colour[0]/255.0f,g_Colour[1]/255.0f,g_Colour[2]/255.0f,g_Alpha);
	}
	static float g_Clamp(float t_value,float t_top){
		return Math.max(0.0f,Math.min(t_top,t_value));
	}
	static int g_Cls(float t_r,float t_g,float t_b){
		g_Canvas.setComposite(AlphaComposite.Src);
		g_Canvas.setColor(new Color(g_Clamp(t_r,255.0f)/255.0f,g_Clamp(t_g,255.0f)/255.0f,g_Clamp(t_b,255.0f)/255.0f));
		g_Canvas.fillRect(0,0,g_Screen.getWidth(),g_Screen.getHeight());
		g_Canvas.setComposite(AlphaComposite.SrcOver);
		return 0;
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		g_Colour=new float[]{g_Clamp(t_r,255.0f),g_Clamp(t_g,255.0f),g_Clamp(t_b,255.0f)};
		return 0;
	}
	static int g_SetAlpha(float t_alpha){
		g_Alpha=g_Clamp(t_alpha,1.0f);
		return 0;
	}
	static int g_DrawRect(float t_x,float t_y,float t_width,float t_height){
		g_Canvas.setColor(g_Paint());
		g_Canvas.fill(new Rectangle2D.Float(t_x,t_y,t_width,t_height));
		return 0;
	}
	static int g_DrawEllipse(float t_x,float t_y,float t_xRadius,float t_yRadius){
		g_Canvas.setColor(g_Paint());
		g_Canvas.fill(new Ellipse2D.Float(t_x-t_xRadius,t_y-t_yRadius,t_xRadius*2.0f,t_yRadius*2.0f));
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Canvas.setColor(g_Paint());
		g_Canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		return g_DrawImage2(t_image,t_x,t_y,0.0f,1.0f,1.0f,t_frame);
	}
	/** Rotation is in degrees anticlockwise; the frame is tinted by the colour and drawn at the alpha. */
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		int t_columns=Math.max(1,t_image.m_picture.getWidth()/t_image.m_width);
		int t_left=(t_frame%t_columns)*t_image.m_width;
		int t_top=(t_frame/t_columns)*t_image.m_height;
		if(t_frame<0 || t_left+t_image.m_width>t_image.m_picture.getWidth() || t_top+t_image.m_height>t_image.m_picture.getHeight()){
			return 0;
		}
		BufferedImage t_cell=t_image.m_picture.getSubimage(t_left,t_top,t_image.m_width,t_image.m_height);
		if(g_Colour[0]<255.0f || g_Colour[1]<255.0f || g_Colour[2]<255.0f){
			float[] t_factors={g_Colour[0]/255.0f,g_Colour[1]/255.0f,g_Colour[2]/255.0f,1.0f};
			t_cell=new RescaleOp(t_factors,new float[4],null).filter(t_cell,null);
		}
		AffineTransform t_place=new AffineTransform();
		t_place.translate(t_x,t_y);
		t_place.rotate(Math.toRadians(-t_rotation));
		t_place.scale(t_scaleX,t_scaleY);
		t_place.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_Canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Alpha));
		g_Canvas.drawImage(t_cell,t_place,null);
		g_Canvas.setComposite(AlphaComposite.SrcOver);
		return 0;
	}
	static int g_ReadPixels(int[] t_pixels,int t_x,int t_y,int t_width,int t_height,int t_offset,int t_pitch){
		if(t_pitch==0){
			t_pitch=t_width;
		}
		for(int t_row=0;t_row<t_height;t_row++){
			for(int t_col=0;t_col<t_width;t_col++){
				int t_px=t_x+t_col;
				int t_py=t_y+t_row;
				if(t_px>=0 && t_py>=0 && t_px<g_Screen.getWidth() && t_py<g_Screen.getHeight()){
					t_pixels[t_offset+t_row*t_pitch+t_col]=g_Screen.getRGB(t_px,t_py);
				}
			}
		}
		return 0;
	}
}
