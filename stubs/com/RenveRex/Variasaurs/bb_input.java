// Plain stand-in for the game engine's input module: keys, typed characters and the mouse, fed by
// GameHost (and tests) through g_KeyEvent, g_CharEvent, g_MouseMove and g_EndUpdate. Key 1 is the
// left mouse button; touch 0 is the mouse. A desktop has no pad, other touches or accelerometer.
package com.RenveRex.Variasaurs;

import java.util.ArrayDeque;
import java.util.Arrays;

class bb_input{
	static int[] g_Down=new int[512];
	static int[] g_Hits=new int[512];
	static float g_PointerX;
	static float g_PointerY;
	static boolean g_Keyboard;
	static ArrayDeque<Integer> g_Typed=new ArrayDeque<Integer>();
	static int g_KeyEvent(int t_key,int t_down){
		if(t_down!=0 && g_Down[t_key]==0){
			g_Hits[t_key]+=1;
		}
		g_Down[t_key]=t_down;
		return 0;
	}
	static int g_CharEvent(int t_char){
		if(g_Keyboard){
			g_Typed.add(t_char);
		}
		return 0;
	}
	static int g_MouseMove(float t_x,float t_y){
		g_PointerX=t_x;
		g_PointerY=t_y;
		return 0;
	}
	/** Clears the hits counted since the previous update. */
	static int g_EndUpdate(){
		Arrays.fill(g_Hits,0);
		return 0;
	}
	static int g_KeyDown(int t_key){
		return g_Down[t_key];
	}
	static int g_KeyHit(int t_key){
		return g_Hits[t_key];
	}
	static int g_EnableKeyboard(){
		g_Keyboard=true;
		return 0;
	}
	static int g_DisableKeyboard(){
		g_Keyboard=false;
		g_Typed.clear();
		return 0;
	}
	static int g_GetChar(){
		Integer t_next=g_Typed.poll();
		return t_next==null ? 0 : t_next;
	}
	static float g_MouseX(){
		return g_PointerX;
	}
	static float g_MouseY(){
		return g_PointerY;
	}
	static int g_MouseDown(int t_button){
		return g_KeyDown(1+t_button);
	}
	static int g_MouseHit(int t_button){
		return g_KeyHit(1+t_button);
	}
	static int g_TouchDown(int t_index){
		return t_index==0 ? g_MouseDown(0) : 0;
	}
	static float g_TouchX(int t_index){
		return t_index==0 ? g_PointerX : 0.0f;
	}
	static float g_TouchY(int t_index){
		return t_index==0 ? g_PointerY : 0.0f;
	}
	static float g_JoyX(int t_axis,int t_unit){
		return 0.0f;
	}
	static float g_JoyY(int t_axis,int t_unit){
		return 0.0f;
	}
	static int g_JoyDown(int t_button,int t_unit){
		return 0;
	}
	static float g_AccelX(){
		return 0.0f;
	}
	static float g_AccelY(){
		return 0.0f;
	}
}
