// Plain stand-in for the game engine's app module: the registered app, the update rate that
// GameHost runs at, the clock, and one saved state string kept in a file.
package com.RenveRex.Variasaurs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	static c_App g_App;
	static int g_UpdateRate=60;
	static long g_Start=System.nanoTime();
	static Path g_StateFile(){
		return Paths.get(System.getProperty("state.file","state.txt"));
	}
	static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StateFile()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	static int g_SaveState(String t_state){
		try{
			Files.write(g_StateFile(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.debugLog("Could not save state: "+t_e.getMessage());
		}
		return 0;
	}
	static int g_SetUpdateRate(int t_rate){
		g_UpdateRate=t_rate;
		return 0;
	}
	static int g_Millisecs(){
		return (int)((System.nanoTime()-g_Start)/1000000L);
	}
}
