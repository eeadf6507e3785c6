// Plain stand-in for the game engine's async event module: the game starts nothing asynchronous.
package com.RenveRex.Variasaurs;

class bb_asyncevent{
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
