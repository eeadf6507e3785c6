/*
 * Keeps the game-wide settings as statics; bbMain only constructs c_MyApp, after which GameHost
 * and GameTest fetch it from bb_app.g_App and call OnCreate themselves.
 */
package com.RenveRex.Variasaurs;

/**
 * The game's global module: the virtual screen, the design size, the control and debug switches,
 * the credit lines, and the start that creates the app.
 */
class bb_{
	/**
	 * GameTest expects a height of 480 on both a 1000x700 and a 480x480 device.
	 */
	static float g_jscrw;
	static float g_jscrh;
	static float g_rawscrw=320.0f;
	static float g_rawscrh=480.0f;
	static int g_DebugMode=0;
	static int g_iCadeControls=0;
	static int g_HasMusic=0;
	static int g_OnScreenControls=1;
	static int g_AccelerometerControls=1;
	static int g_MostImgs=12;
	static String[] g_CreditText=new String[]{"Variasaurs","","Drawn by","@PixelFox","SketchOwl","@DoodleBear","@InkWren","PaperMoth","","Font","editundo",""};
	static int bbMain(){
		(new c_MyApp()).m_new();
		return 0;
	}
}
