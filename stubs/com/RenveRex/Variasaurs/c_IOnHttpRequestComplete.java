// Plain stand-in for the game engine's HTTP callback interface; the game starts no request.
package com.RenveRex.Variasaurs;

interface c_IOnHttpRequestComplete{
}
