package com.RenveRex.Variasaurs;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the game as GameHost does and drives it through bb_input, one loop step a frame. */
public class GameTest{
	@Rule
	public TemporaryFolder m_folder=new TemporaryFolder();
	File m_state;
	c_MyApp m_app;

	@Before
	public void p_Setup() throws Exception{
		m_state=new File(m_folder.getRoot(),"state.txt");
		System.setProperty("state.file",m_state.getPath());
		bb_.g_iCadeControls=0;
		bb_.g_DebugMode=0;
		Arrays.fill(bb_input.g_Down,0);
		bb_input.g_EndUpdate();
		bb_input.g_DisableKeyboard();
		Arrays.fill(bb_audio.g_ChannelSound,null);
		bb_graphics.g_SetDevice(320,480);
	}

	c_MyApp p_Start(){
		bb_.bbMain();
		m_app=(c_MyApp)bb_app.g_App;
		m_app.p_OnCreate();
		return m_app;
	}

	void p_Frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			GameHost.p_Step();
		}
	}

	@Test
	public void p_StartLoadsArtAndShowsTheMenu(){
		p_Start();
		assertEquals(1,m_app.m_J_Loader);
		p_Frames(24);
		assertTrue(m_app.m_J_Loader>0);
		p_Frames(1);
		assertEquals(0,m_app.m_J_Loader);
		assertEquals(1,m_app.m_GameMode);
		for(int t_fi:new int[]{1,5,6,7,8,9,80,90,91,92,93,94,95,96,97,98}){
			assertNotNull("image "+t_fi,m_app.m_img[t_fi]);
		}
		assertNotNull(m_app.m_sfx[99]);
	}
}
