/*
 * Keeps the music calls callable: every method ignores its arguments and returns 0, and m_new just
 * returns this player.
 */
package com.RenveRex.Variasaurs;

/**
 * The music player. No music track ships (bb_.g_HasMusic is 0), so there is nothing to start,
 * keep alive or stop.
 */
class c_JMPlayer{
	public c_JMPlayer m_new(){
		return this;
	}
	public int p_JM_Init(int t_channels,int t_a,int t_b,int t_c,int t_d){
		return 0;
	}
	public int p_JM_Alive_R(){
		return 0;
	}
	public int p_JM_Alive_U(int t_paused,int t_musicOn){
		return 0;
	}
	public int p_JM_Stop(int t_fn){
		return 0;
	}
}
