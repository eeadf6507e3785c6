// Plain stand-in for the game engine's desktop runtime: a resizable window whose drawing area is
// the device, its keys, typed characters and mouse fed to bb_input, and the update and render loop
// at bb_app's update rate. Needs a display: without one, Java's HeadlessException ends main.
package com.RenveRex.Variasaurs;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

class GameHost{
	/** One step of the loop: update, clear the hits, render into bb_graphics' image. */
	static int p_Step(){
		bb_app.g_App.p_OnUpdate();
		bb_input.g_EndUpdate();
		bb_app.g_App.p_OnRender();
		return 0;
	}
	/** Java key codes that differ from the game's: Enter 10 is 13 and Delete 127 is 46. */
	static int p_GameKey(int t_code){
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_code;
	}
	public static void main(String[] t_args){
		JFrame t_frame=new JFrame("Variasaurs");
		JPanel t_view=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				t_g.drawImage(bb_graphics.g_Screen,0,0,null);
			}
		};
		t_view.setPreferredSize(new Dimension(320,480));
		bb_graphics.g_SetDevice(320,480);
		bb_.bbMain();
		bb_app.g_App.p_OnCreate();
		t_view.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent t_e){
				if(t_view.getWidth()!=bb_graphics.g_DeviceWidth() || t_view.getHeight()!=bb_graphics.g_DeviceHeight()){
					bb_graphics.g_SetDevice(t_view.getWidth(),t_view.getHeight());
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				bb_input.g_MouseMove(t_e.getX(),t_e.getY());
				// Only the left button reaches bb_input; the engine also reports the other mouse
				// buttons.
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_KeyEvent(1,1);
				}
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_KeyEvent(1,0);
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_MouseMove(t_e.getX(),t_e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_MouseMove(t_e.getX(),t_e.getY());
			}
		};
		t_view.addMouseListener(t_mouse);
		t_view.addMouseMotionListener(t_mouse);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(t_e->{
			if((t_e.getID()==KeyEvent.KEY_PRESSED || t_e.getID()==KeyEvent.KEY_RELEASED) && t_e.getKeyCode()<512){
				bb_input.g_KeyEvent(p_GameKey(t_e.getKeyCode()),t_e.getID()==KeyEvent.KEY_PRESSED ? 1 : 0);
			}
			if(t_e.getID()==KeyEvent.KEY_TYPED && t_e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED){
				bb_input.g_CharEvent(t_e.getKeyChar());
			}
			return false;
		});
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent t_e){
				bb_input.g_KeyEvent(432,1);
				bb_input.g_KeyEvent(432,0);
			}
			@Override
			public void windowIconified(WindowEvent t_e){
				bb_app.g_App.p_OnSuspend();
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				bb_app.g_App.p_OnResume();
			}
		});
		t_frame.add(t_view);
		t_frame.pack();
		t_frame.setVisible(true);
		// The delay is in whole milliseconds: at rate 60 it is 16 ms, so the loop steps about 62
		// times a second, while the engine targets the rate it is given.
		Timer t_loop=new Timer(1000/bb_app.g_UpdateRate,null);
		t_loop.addActionListener(t_e->{
			try{
				p_Step();
			}catch(bb_std_lang.ErrorException t_end){
				if(!t_end.getMessage().isEmpty()){
					System.err.println(t_end.getMessage());
					System.exit(1);
				}
				System.exit(0);
			}
			t_view.repaint();
			t_loop.setDelay(1000/Math.max(1,bb_app.g_UpdateRate));
		});
		t_loop.start();
	}
}
