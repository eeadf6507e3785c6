// Plain stand-in for the game engine's language support: degrees to radians, logging, the error
// that ends the game, and string helpers.
package com.RenveRex.Variasaurs;

import java.util.ArrayList;

class bb_std_lang{
	static final float D2R=0.017453292f;
	/** Thrown by error(); GameHost ends the program on it, with exit code 0 for an empty message. */
	static class ErrorException extends RuntimeException{
		ErrorException(String t_message){
			super(t_message);
		}
	}
	static void debugLog(String t_text){
		System.err.println(t_text);
	}
	static void error(String t_message){
		throw new ErrorException(t_message);
	}
	static String[] split(String t_text,String t_separator){
		ArrayList<String> t_pieces=new ArrayList<String>();
		int t_from=0;
		int t_at=t_text.indexOf(t_separator);
		while(t_at>=0){
			t_pieces.add(t_text.substring(t_from,t_at));
			t_from=t_at+t_separator.length();
			t_at=t_text.indexOf(t_separator,t_from);
		}
		t_pieces.add(t_text.substring(t_from));
		return t_pieces.toArray(new String[0]);
	}
	static String slice(String t_text,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_text.length()+t_from);
		}
		return t_text.substring(Math.min(t_from,t_text.length()));
	}
}
