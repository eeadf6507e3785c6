// Plain stand-in for the game engine's app base class: registers the running app for GameHost.
package com.RenveRex.Variasaurs;

class c_App{
	public c_App m_new(){
		bb_app.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
