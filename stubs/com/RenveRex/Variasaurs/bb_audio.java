// Plain stand-in for the game engine's audio module: a loaded sound names its file, and each channel keeps
// its sound, rate, volume and pan. There is no sound device here, so nothing is heard.
package com.RenveRex.Variasaurs;

class bb_audio{
	static c_Sound[] g_ChannelSound=new c_Sound[33];
	static float[] g_ChannelRate=new float[33];
	static float[] g_ChannelVolume=new float[33];
	static float[] g_ChannelPan=new float[33];
	static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	/**
	 * Flags are ignored, and the sound holds its channel until stopped or replaced instead of
	 * ending.
	 */
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null){
			g_ChannelSound[t_channel]=t_sound;
		}
		return 0;
	}
	static int g_StopChannel(int t_channel){
		g_ChannelSound[t_channel]=null;
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate){
		g_ChannelRate[t_channel]=t_rate;
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume){
		g_ChannelVolume[t_channel]=t_volume;
		return 0;
	}
	static int g_SetChannelPan(int t_channel,float t_pan){
		g_ChannelPan[t_channel]=t_pan;
		return 0;
	}
}
