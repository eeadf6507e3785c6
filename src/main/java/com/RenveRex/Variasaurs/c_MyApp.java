/*
 * Runs a piece-guessing game on the framework's create, update and render calls. p_OnCreate sizes
 * the screen and loads saved state. Each p_OnUpdate reads mouse, touch, keys and tilt, then runs
 * the screen chosen by m_GameMode, while p_Loader brings in one asset per update until m_J_Loader
 * returns to 0. Draw calls made during update only append 15-float records to m_sprt; p_CLS2D
 * empties it and p_OnRender replays it, scaled from the virtual screen to the device. Scratch int
 * fields such as loopIndex, tempValue and cellX are shared between methods, and some callers read
 * them as results.
 */
package com.RenveRex.Variasaurs;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Screen selector read by p_OnUpdate: 1 menu, 2 record the score then return to 1, 5 start
	 * screen, 10 play, 11 reset a game and go to 10. Suspend and resume treat values above 9 as in
	 * play.
	 */
	int m_GameMode;
	int m_J_WW;
	int m_J_WH;
	c_JMPlayer m_MusicPlayer;
	float m_J_AX_Level;
	float m_J_AY_Level;
	float m_J_CLS_R;
	float m_J_CLS_G;
	float m_J_CLS_B;
	float m_J_CLS_A;
	/**
	 * Asset scale picked from the device size: 1, 2 or 4. Images load at that multiple of their
	 * logical size, and m_J_RetinaD holds its reciprocal to shrink them back when drawn or
	 * hit-tested.
	 */
	int m_J_Retina;
	float m_J_RetinaD;
	c_Image[] m_img;
	/**
	 * Three ints per image slot at t_fi*3: loaded frame width, height and frame count. Font slots
	 * instead hold glyph advance, line height and 128, which p_Text uses for spacing.
	 */
	int[] m_imgd;
	int m_J_Font;
	/**
	 * Step counter for p_Loader. Any value above 0 makes p_OnUpdate skip the screens and load the
	 * next asset; 0 means loading is done.
	 */
	int m_J_Loader;
	int m_GameType;
	int m_MenuIn;
	int m_ToSprites;
	int m_Paused;
	int m_PausedMove;
	int m_PausedIn;
	int loopIndex;
	/**
	 * Badge number and animation tick for each of up to 13 slide-in notices drawn by p_ShowBadges;
	 * a tick of 0 marks an idle slot.
	 */
	int[] m_BadgeGet;
	int[] m_BadgeTick;
	boolean[] m_Badge;
	/**
	 * Virtual button states indexed by the p_PlayKey control numbers. 2 means held through
	 * characters received in g_iCadeControls mode and lasts until the matching release character;
	 * 1 comes from the on-screen pad and is cleared on the next update. Index 19 holds one key's
	 * hit state, which the back control accepts.
	 */
	int[] m_but;
	/**
	 * Saved settings. Index 5 is the sound mode: effects play for 1 and 2, and the music player
	 * receives 1 for modes 1 and 3, so 0 is silent. Indexes 10, 11 and 12 hold the on-screen pad's
	 * x, its height above the bottom edge, and its size in tenths.
	 */
	int[] m_Set;
	/**
	 * Score tables for the three game types: type t uses entries (t-1)*10 to (t-1)*10+9 as its top
	 * ten, highest first, and the same range plus 30 as its last ten results, newest first.
	 */
	int[] m_High;
	int parseCursor;
	int tempValue;
	int tempWord;
	int bitIndex;
	int boardIndex;
	int highIndex;
	int[] m_chan;
	int m_wlb;
	int cellY;
	int cellX;
	/**
	 * Packed words built by p_Loader_WordList; m_wlbyte is the next free index and grows by 2048
	 * per call.
	 */
	int[] m_WordBank;
	int m_wlbyte;
	/**
	 * When above 0, the next p_OnRender samples that 1-based frame of image m_DataGrabImg into
	 * m_DataBuffer and resets both fields to 0.
	 */
	int m_DataGrab;
	int m_DataGrabImg;
	int scaleMode;
	/**
	 * Four ints per pixel of a 64 by 64 grab (64*64*4 = 16384), at index (y*64+x)*4;
	 * p_GrabImageData fills the first three.
	 */
	int[] m_DataBuffer;
	/**
	 * Render timing: time of the last render, instant frames per second, and a smoothed average
	 * shown on the credits screen.
	 */
	int m_lmsr;
	int m_fpsr;
	int m_fpsra;
	/**
	 * Device pixels per virtual unit, set each render; p_OnUpdate divides pointer positions by
	 * them so game logic works in virtual units.
	 */
	float m_scaleX;
	float m_scaleY;
	int m_Orientation;
	/**
	 * m_sprtup is the next free float in the draw queue m_sprt.
	 */
	int m_sprtup;
	float[] m_sprt;
	int charCode;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	/**
	 * Pointer in virtual units: m_mx, m_my are this update's and m_mwx, m_mwy the previous
	 * update's, so their difference is the drag per update. m_mdAll is set by the mouse button or
	 * any touch, m_mdAll2 by a fresh mouse click.
	 */
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	/**
	 * Per-finger state for 10 touches: down flag and virtual position, with -3717 when a finger is
	 * up so it lies outside every button.
	 */
	int[] m_td;
	int[] m_tx;
	int[] m_ty;
	/**
	 * Press latches: once set, further actions wait until the pointer is released (m_mdis) or
	 * every checked control is up (m_kdis), so one press acts once.
	 */
	int m_mdis;
	int m_mdel;
	int m_kdis;
	int m_CreditsOn;
	int m_BadgesOn;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	float m_J_Rot;
	float m_J_R;
	float m_J_G;
	float m_J_B;
	float m_J_A;
	int m_J_Blend;
	float m_BarWide;
	int menuSlot;
	int buttonHit;
	int m_LChan;
	c_Sound[] m_sfx;
	float m_BadgesScr;
	float m_BadgesAimScr;
	int creditCount;
	int visibleRows;
	int rowIndex;
	int minDim;
	int m_Score;
	int m_wr;
	int m_g;
	/**
	 * Per-pad-button countdown for the press animation in p_Game: 30 at the press, falling by 1
	 * each update.
	 */
	float[] m_Throb;
	/**
	 * Game phase: 0 set up, 1 picking, 2 scoring, 3 timed reveal, 4 advance to the next row, 10
	 * won, 12 lost.
	 */
	int m_GameStage;
	int m_GamePick;
	/**
	 * Four piece numbers per guess row at row*4, each 1 to 9 or 0 when empty. m_Pegs uses the same
	 * layout with 7 for an exact match, 3 for a right piece in the wrong slot and 8 for neither.
	 */
	int[] m_Guess;
	int m_GuessTo;
	/**
	 * Ten distinct art frame numbers picked at setup; piece n is drawn with frame m_UseImg[n-1].
	 */
	int[] m_UseImg;
	int dragDelta;
	int dragActive;
	int dragLast;
	/**
	 * Hidden answer: four pieces from 1 to 9, repeats allowed.
	 */
	int[] m_GameTarget;
	int[] m_Pegs;
	int m_GameDelay;
	/**
	 * Horizontal offset of the guess history strip, moved by dragging and by the recentering step
	 * in p_Game.
	 */
	int m_ScrollBar;
	/**
	 * Extra x offset of the newest history row: it starts past the right edge and slides to 0 by
	 * 24 per update.
	 */
	int m_GuessScr;
	int m_EndofGame;
	int m_PausedMenu;
	int m_Ending;
	int m_CreditsIn;
	int m_credx;
	int m_credy;
	int creditSpread;
	int creditOffset;
	int creditCols;
	/**
	 * Credit text scroll: m_credscrA is the offset in pixels within one line and m_credscrB the
	 * index of the line at the center.
	 */
	float m_credscrA;
	int m_credscrB;
	int m_wlx;
	int m_wly;
	/**
	 * On-screen pad center in virtual units and its scale, derived each update from m_Set entries
	 * 10 to 12.
	 */
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	/**
	 * Tilt relative to the calibrated level (m_J_AX, m_J_AY) and its smoothed form (m_J_AXU,
	 * m_J_AYU) used to draw the tilt dot.
	 */
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	c_MyApp() {
		m_GameMode=0;
		m_J_WW=0;
		m_J_WH=0;
		m_MusicPlayer=(new c_JMPlayer()).m_new();
		m_J_AX_Level=.0f;
		m_J_AY_Level=.0f;
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=.0f;
		m_J_Retina=0;
		m_J_RetinaD=.0f;
		m_img=new c_Image[100];
		m_imgd=new int[300];
		m_J_Font=0;
		m_J_Loader=0;
		m_GameType=0;
		m_MenuIn=0;
		m_ToSprites=0;
		m_Paused=0;
		m_PausedMove=0;
		m_PausedIn=0;
		loopIndex=0;
		m_BadgeGet=new int[15];
		m_BadgeTick=new int[15];
		m_Badge=new boolean[256];
		m_but=new int[20];
		m_Set=new int[25];
		m_High=new int[150];
		parseCursor=0;
		tempValue=0;
		tempWord=0;
		bitIndex=0;
		boardIndex=0;
		highIndex=0;
		m_chan=new int[33];
		m_wlb=0;
		cellY=0;
		cellX=0;
		m_WordBank=new int[5];
		m_wlbyte=0;
		m_DataGrab=0;
		m_DataGrabImg=0;
		scaleMode=0;
		m_DataBuffer=new int[16384];
		m_lmsr=0;
		m_fpsr=0;
		m_fpsra=0;
		m_scaleX=.0f;
		m_scaleY=.0f;
		m_Orientation=0;
		m_sprtup=0;
		// 2500 records of 15 floats; the queue methods add a record only while m_sprtup is below
		// 37485, the last start that still fits a whole record.
		m_sprt=new float[37500];
		charCode=0;
		m_lmsu=0;
		m_fpsu=0;
		m_fpsua=0;
		m_mx=0;
		m_mwx=0;
		m_my=0;
		m_mwy=0;
		m_md=0;
		m_mdAll=0;
		m_mdAll2=0;
		m_td=new int[10];
		m_tx=new int[10];
		m_ty=new int[10];
		m_mdis=0;
		m_mdel=0;
		m_kdis=0;
		m_CreditsOn=0;
		m_BadgesOn=0;
		m_J_Scale_X=.0f;
		m_J_Scale_Y=.0f;
		m_J_Rot=.0f;
		m_J_R=.0f;
		m_J_G=.0f;
		m_J_B=.0f;
		m_J_A=.0f;
		m_J_Blend=0;
		m_BarWide=.0f;
		menuSlot=0;
		buttonHit=0;
		m_LChan=0;
		m_sfx=new c_Sound[100];
		m_BadgesScr=.0f;
		m_BadgesAimScr=.0f;
		creditCount=0;
		visibleRows=0;
		rowIndex=0;
		minDim=0;
		m_Score=0;
		m_wr=0;
		m_g=0;
		m_Throb=new float[10];
		m_GameStage=0;
		m_GamePick=0;
		m_Guess=new int[400];
		m_GuessTo=0;
		m_UseImg=new int[10];
		dragDelta=0;
		dragActive=0;
		dragLast=0;
		m_GameTarget=new int[4];
		m_Pegs=new int[400];
		m_GameDelay=0;
		m_ScrollBar=0;
		m_GuessScr=0;
		m_EndofGame=0;
		m_PausedMenu=0;
		m_Ending=0;
		m_CreditsIn=0;
		m_credx=0;
		m_credy=0;
		creditSpread=0;
		creditOffset=0;
		creditCols=0;
		m_credscrA=.0f;
		m_credscrB=0;
		m_wlx=0;
		m_wly=0;
		m_DPadX=0;
		m_DPadY=0;
		m_DPadZ=.0f;
		m_J_AX=.0f;
		m_J_AY=.0f;
		m_J_AXU=.0f;
		m_J_AYU=.0f;
	}
	@Override
	public c_MyApp m_new(){
		super.m_new();
		return this;
	}
	/**
	 * Picks the file by a suffix for the asset scale and loads each frame at that multiple of the
	 * given size, so m_imgd records the scaled size. Example: at scale 2,
	 * p_LoadImg(97,"common/icons",32,32,16,1) reads "common/icons-hd.png" with 64 by 64 frames and
	 * stores 64, 64, 16; drawing and hit tests multiply by m_J_RetinaD 0.5 to get back to 32.
	 */
	public int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a sheet of 128 glyphs in cells of 16 logical pixels, scaled like p_LoadImg, but stores
	 * the unscaled advance and line height given by the caller, then makes the slot the current
	 * font. p_Text steps by those stored values, not by the cell size.
	 */
	public int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,16*8,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Resets the clear color to opaque black and picks the asset scale from the larger device
	 * side: over 630 gives 2 and over 1230 gives 4, so 1024 by 768 gives 2. It loads the logo and
	 * font the start screen needs and sets m_J_Loader to 1, so the next updates reload every asset
	 * at that scale.
	 */
	public int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	public int p_Load(){
		// Saved state is '|'-separated: settings, badge bitfields and highscore tables, each block followed by its checksum.
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		parseCursor=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.debugLog(t_out);
		}
		// The settings checksum is the sum of each value times its index, so entry 0 never affects
		// it. Example: only entry 5 = 1, 10 = 64, 11 = 64 and 12 = 10 give 5 + 640 + 704 + 120 =
		// 1469.
		if(t_bits.length>24){
			loopIndex=0;
			while(loopIndex<=24){
				m_Set[loopIndex]=Integer.parseInt(t_bits[loopIndex].trim());
				t_sum+=m_Set[loopIndex]*loopIndex;
				loopIndex=loopIndex+1;
			}
			parseCursor+=25;
			tempValue=Integer.parseInt(t_bits[parseCursor].trim());
			parseCursor+=1;
			if(t_sum==tempValue){
				bb_std_lang.debugLog("Settings Loaded");
			}
			if(t_sum!=tempValue){
				bb_std_lang.debugLog("Settings Checksum Invalid");
				// A mismatch discards all 25 settings and restores the same defaults p_OnCreate
				// sets.
				loopIndex=0;
				while(loopIndex<=24){
					m_Set[loopIndex]=0;
					loopIndex=loopIndex+1;
				}
				m_Set[5]=1;
			}
			tempValue=0;
		}
		// These floors run whether or not settings were read, so with no saved state the on-screen
		// pad starts at 64, 64 with size 10; p_OnUpdate later clamps them to the screen.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		// Badges come as eight 32-bit words: bit b of word w sets m_Badge[w*32+b], and the
		// checksum is the plain sum of the words. Example: a first word of 5 sets badges 0 and 2.
		if(t_bits.length>parseCursor+8){
			t_sum=0;
			tempWord=0;
			while(tempWord<=7){
				tempValue=Integer.parseInt(t_bits[parseCursor+tempWord].trim());
				bitIndex=0;
				while(bitIndex<=31){
					m_Badge[bitIndex+tempWord*32]=(((tempValue>>bitIndex)&1)!=0);
					bitIndex=bitIndex+1;
				}
				t_sum+=tempValue;
				tempWord=tempWord+1;
			}
			parseCursor+=8;
			tempValue=Integer.parseInt(t_bits[parseCursor].trim());
			parseCursor+=1;
			if(t_sum==tempValue){
				bb_std_lang.debugLog("Badges Loaded");
			}
			if(t_sum!=tempValue){
				bb_std_lang.debugLog("Badge Checksum Invalid");
				bitIndex=0;
				while(bitIndex<=255){
					m_Badge[bitIndex]=false;
					bitIndex=bitIndex+1;
				}
			}
		}
		// Each of the three boards takes 20 fields, top and last entries alternating, then a
		// checksum weighting top entry i by i+4 and last entry i by board+i+3. A board whose
		// fields are absent is skipped and keeps its current values; a bad checksum zeroes only
		// that board.
		boardIndex=0;
		while(boardIndex<=2){
			if(t_bits.length>parseCursor+20){
				t_sum=0;
				highIndex=0;
				while(highIndex<=9){
					m_High[boardIndex*10+highIndex]=Integer.parseInt(t_bits[parseCursor+highIndex*2].trim());
					t_sum+=m_High[boardIndex*10+highIndex]*(highIndex+4);
					m_High[boardIndex*10+highIndex+30]=Integer.parseInt(t_bits[parseCursor+highIndex*2+1].trim());
					t_sum+=m_High[boardIndex*10+highIndex+30]*(boardIndex+highIndex+3);
					highIndex=highIndex+1;
				}
				parseCursor+=20;
				tempValue=Integer.parseInt(t_bits[parseCursor].trim());
				parseCursor+=1;
				if(t_sum==tempValue){
					bb_std_lang.debugLog("Highscore "+String.valueOf(boardIndex)+" Loaded");
				}
				if(t_sum!=tempValue){
					bb_std_lang.debugLog("Highscore "+String.valueOf(boardIndex)+" Checksum Invalid");
					highIndex=0;
					while(highIndex<=9){
						m_High[boardIndex*10+highIndex]=0;
						m_High[boardIndex*10+highIndex+30]=0;
						highIndex=highIndex+1;
					}
				}
			}
			boardIndex=boardIndex+1;
		}
		return 0;
	}
	@Override
	public int p_OnCreate(){
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_graphics.g_DeviceWidth();
		m_J_WH=bb_graphics.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		// Must run before the first render: it sets the asset scale and puts m_J_Loader at 1, so
		// p_OnUpdate runs the loader first.
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		loopIndex=0;
		while(loopIndex<=14){
			m_BadgeGet[loopIndex]=0;
			m_BadgeTick[loopIndex]=0;
			loopIndex=loopIndex+1;
		}
		loopIndex=0;
		while(loopIndex<=127){
			m_Badge[loopIndex]=false;
			loopIndex=loopIndex+1;
		}
		loopIndex=0;
		while(loopIndex<=18){
			m_but[loopIndex]=0;
			loopIndex=loopIndex+1;
		}
		loopIndex=0;
		while(loopIndex<=24){
			m_Set[loopIndex]=0;
			loopIndex=loopIndex+1;
		}
		// Defaults go in before p_Load so that blocks that are missing or fail their checksum
		// leave these values; sound mode 1 plays both effects and music.
		m_Set[5]=1;
		loopIndex=0;
		while(loopIndex<=30){
			m_High[loopIndex]=0;
			loopIndex=loopIndex+1;
		}
		p_Load();
		loopIndex=0;
		// Identity channel map; p_PlaySFX only uses entries 0 to 23.
		while(loopIndex<=32){
			m_chan[loopIndex]=loopIndex;
			loopIndex=loopIndex+1;
		}
		return 0;
	}
	public int p_Loader_WordList(){
		// The screen is cleared before drawing and again after the read, so the readback sees only
		// this frame.
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		int[] t_PixelArray=new int[4096];
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_std_lang.debugLog("Loading WordList "+String.valueOf(m_wlb));
		// Each call draws the next frame of image 85, since m_wlb-1 is used before m_wlb is
		// incremented, and reads a 64 by 64 block back.
		bb_graphics.g_DrawImage(m_img[85],32.0f,32.0f,m_wlb-1);
		m_wlb+=1;
		bb_graphics.g_ReadPixels(t_PixelArray,0,0,64,64,0,0);
		// Each call adds 64x32 words, so the bank grows to hold them.
		m_WordBank=java.util.Arrays.copyOf(m_WordBank,Math.max(m_WordBank.length,m_wlbyte+2048));
		cellY=0;
		while(cellY<=63){
			cellX=0;
			while(cellX<=31){
				// Two adjacent pixels make one word: each of their six color bytes is rounded to a
				// 5-bit step with (v+4)/8 and placed 5 bits apart, the first pixel's bytes at
				// shifts 0, 5 and 10 and the second's at 15, 20 and 25. Example: a byte of 120
				// gives 124/8 = 15.
				int t_ba=t_PixelArray[cellY*64+cellX*2];
				int t_bb=t_PixelArray[cellY*64+cellX*2+1];
				tempValue=0;
				tempWord=0;
				tempValue=t_ba&255;
				tempValue>>=0;
				tempValue+=4;
				tempValue/=8;
				tempWord+=(tempValue<<0);
				tempValue=t_ba&65280;
				tempValue>>=8;
				tempValue+=4;
				tempValue/=8;
				tempWord+=(tempValue<<5);
				tempValue=t_ba&16711680;
				tempValue>>=16;
				tempValue+=4;
				tempValue/=8;
				tempWord+=(tempValue<<10);
				tempValue=t_bb&255;
				tempValue>>=0;
				tempValue+=4;
				tempValue/=8;
				tempWord+=(tempValue<<15);
				tempValue=t_bb&65280;
				tempValue>>=8;
				tempValue+=4;
				tempValue/=8;
				tempWord+=(tempValue<<20);
				tempValue=t_bb&16711680;
				tempValue>>=16;
				tempValue+=4;
				tempValue/=8;
				tempWord+=(tempValue<<25);
				m_WordBank[m_wlbyte]=tempWord;
				m_wlbyte+=1;
				cellX=cellX+1;
			}
			cellY=cellY+1;
		}
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		return 0;
	}
	public int p_GrabImageData(int t_fimg,int t_fframe){
		bb_std_lang.debugLog("Loading Image Data "+String.valueOf(t_fimg)+":"+String.valueOf(t_fframe));
		// Filling the grab area with red first makes any uncovered or transparent pixel read back
		// as red rather than as leftover screen content.
		bb_graphics.g_Cls(1.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(1.0f,0.0f,0.0f);
		bb_graphics.g_DrawRect(0.0f,0.0f,64.0f,64.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawImage(m_img[t_fimg],0.0f,0.0f,t_fframe-1);
		int[] t_PixelArray=new int[4096];
		int t_argb=0;
		bb_graphics.g_ReadPixels(t_PixelArray,0,0,64,64,0,0);
		int t_x=0;
		while(t_x<=63){
			int t_y=0;
			while(t_y<=63){
				// Reads column by column and stores each pixel's high, middle and low color bytes,
				// rounded with (v+4)/8 to a 0 to 32 scale, at (y*64+x)*4. scaleMode, m_g and
				// bitIndex serve only as temporaries here and are overwritten.
				t_argb=t_PixelArray[t_y*64+t_x];
				scaleMode=(((t_argb&16711680)>>16)+4)/8;
				m_g=(((t_argb&65280)>>8)+4)/8;
				bitIndex=((t_argb&255)+4)/8;
				m_DataBuffer[(t_y*64+t_x)*4]=scaleMode;
				m_DataBuffer[(t_y*64+t_x)*4+1]=m_g;
				m_DataBuffer[(t_y*64+t_x)*4+2]=bitIndex;
				t_y=t_y+1;
			}
			t_x=t_x+1;
		}
		bb_graphics.g_Cls(1.0f,0.0f,0.0f);
		return 0;
	}
	@Override
	public int p_OnRender(){
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// Pixel readback needs the render pass, so update code requests a grab through m_DataGrab
		// and it runs here before the frame is painted.
		if(m_DataGrab>0){
			p_GrabImageData(m_DataGrabImg,m_DataGrab);
			m_DataGrab=0;
			m_DataGrabImg=0;
		}
		// Frames per second from the gap since the last render: 16 ms gives 1000/16 = 62. The
		// average keeps nine tenths of the old value in integer math, and a gap of 0 ms leaves the
		// previous rate.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Fills one pixel past each edge with the clear color set by p_CLS2D.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.g_DeviceWidth()+2),(float)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size restarts the loader so assets are reloaded at the asset scale
		// for the new size.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		// Both axes take the smaller scale factor, and the virtual screen is the device size
		// divided by it. One side keeps the raw size and the other is larger or equal. Example:
		// raw 480x320 on a 960x480 device gives scale 1.5 and a 640x320 virtual screen.
		m_scaleX=(float)(bb_graphics.g_DeviceWidth())/bb_.g_rawscrw;
		m_scaleY=(float)(bb_graphics.g_DeviceHeight())/bb_.g_rawscrh;
		scaleMode=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			scaleMode=2;
		}
		if(m_scaleX<m_scaleY){
			scaleMode=1;
		}
		if(m_scaleY<m_scaleX){
			scaleMode=2;
		}
		if(scaleMode==2){
			m_scaleX=m_scaleY;
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/m_scaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/m_scaleX;
		}
		if(scaleMode==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/m_scaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/m_scaleX;
		}
		// 1 for landscape or square, 0 for portrait; the menu and pause panel change their layout
		// on it.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Each queued draw command takes 15 floats; the first is an image index or a shape marker (-3717 rect, -3716 oval, -3715 line).
		if(m_sprtup>0){
			loopIndex=0;
			// Walks whole records only. Record fields: 1 and 2 position, 3 rotation, 4 and 5 scale
			// for images or size for shapes, 6 frame, 7 alpha, 10 to 12 color, 13 blend, which
			// this loop does not apply.
			while(loopIndex<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[loopIndex+7]);
				bb_graphics.g_SetColor(m_sprt[loopIndex+10],m_sprt[loopIndex+11],m_sprt[loopIndex+12]);
				if(m_sprt[loopIndex]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[loopIndex+1]*m_scaleX,m_sprt[loopIndex+2]*m_scaleY,m_sprt[loopIndex+4]*m_scaleX,m_sprt[loopIndex+5]*m_scaleY);
				}else if(m_sprt[loopIndex]==-3716.0f){
					bb_graphics.g_DrawEllipse(m_sprt[loopIndex+1]*m_scaleX,m_sprt[loopIndex+2]*m_scaleY,m_sprt[loopIndex+4]*m_scaleX,m_sprt[loopIndex+5]*m_scaleY);
				}else if(m_sprt[loopIndex]==-3715.0f){
					bb_graphics.g_DrawLine(m_sprt[loopIndex+1]*m_scaleX,m_sprt[loopIndex+2]*m_scaleY,m_sprt[loopIndex+4]*m_scaleX,m_sprt[loopIndex+5]*m_scaleY);
				}else if(m_sprt[loopIndex]>-1.0f && m_img[(int)m_sprt[loopIndex]]!=null){
					bb_graphics.g_DrawImage2(m_img[(int)m_sprt[loopIndex]],m_sprt[loopIndex+1]*m_scaleX,m_sprt[loopIndex+2]*m_scaleY,m_sprt[loopIndex+3],m_sprt[loopIndex+4]*m_scaleX*m_J_RetinaD,m_sprt[loopIndex+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[loopIndex+6]);
				}
				loopIndex=loopIndex+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public int p_iCade(int t_fn){
		if(t_fn==1){
			// Turning the mode on drains characters already queued so old keystrokes are not read
			// as presses.
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				charCode=bb_input.g_GetChar();
			}while(charCode!=0);
		}
		if(t_fn==0){
			// Turning it off clears held virtual buttons 0 to 18, since no release character would
			// arrive to clear them.
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			loopIndex=0;
			while(loopIndex<=18){
				m_but[loopIndex]=0;
				loopIndex=loopIndex+1;
			}
		}
		return 0;
	}
	public int p_Save(){
		String t_out="";
		int t_sum=0;
		loopIndex=0;
		// Writes the same fields, in the same order and with the same checksum weights, that
		// p_Load checks; changing one side without the other makes loads fail the checksum and
		// reset that block.
		while(loopIndex<=24){
			t_out=t_out+String.valueOf(m_Set[loopIndex])+"|";
			t_sum+=m_Set[loopIndex]*loopIndex;
			loopIndex=loopIndex+1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		tempWord=0;
		while(tempWord<=7){
			// A local, not the shared tempValue: p_Game reads tempValue across the peg reveal, and
			// a suspend then saves.
			int t_word=0;
			bitIndex=0;
			while(bitIndex<=31){
				// Bit 31 makes the word negative; String.valueOf writes the minus sign and
				// Integer.parseInt in p_Load reads it back to the same bits.
				t_word+=(m_Badge[tempWord*32+bitIndex] ? 1 : 0)<<bitIndex;
				bitIndex=bitIndex+1;
			}
			t_out=t_out+String.valueOf(t_word)+"|";
			t_sum+=t_word;
			tempWord=tempWord+1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		boardIndex=0;
		while(boardIndex<=2){
			highIndex=0;
			while(highIndex<=9){
				t_out=t_out+String.valueOf(m_High[boardIndex*10+highIndex])+"|";
				t_sum+=m_High[boardIndex*10+highIndex]*(highIndex+4);
				t_out=t_out+String.valueOf(m_High[boardIndex*10+highIndex+30])+"|";
				t_sum+=m_High[boardIndex*10+highIndex+30]*(boardIndex+highIndex+3);
				highIndex=highIndex+1;
			}
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			boardIndex=boardIndex+1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.debugLog(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public int p_OnSuspend(){
		// Leaves g_iCadeControls mode and clears held buttons so nothing stays pressed across the
		// suspend.
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// During play the game comes back paused, with the pause panel already centered at half
		// the virtual height so it does not slide in.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// A low update rate while suspended; the state is written on every suspend.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public int p_OnResume(){
		// Applies the same pause rule as p_OnSuspend and restores 60 updates per second.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	/**
	 * Returns 1 when any input mapped to the control number is active: 0 up (stick y below -0.4),
	 * 3 left, 5 right, 8 down, 10 to 13 action buttons, 99 back. Each also counts the matching
	 * m_but entry, and any other number returns 0. In g_iCadeControls mode each check tests fewer
	 * key codes, leaving the m_but entries set from received characters.
	 */
	public int p_PlayKey(int t_fn){
		if(bb_.g_iCadeControls==0){
			if(t_fn==0){
				if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_KeyDown(265)!=0 || bb_input.g_JoyY(0,0)<-0.4f || m_but[0]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==3){
				if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_KeyDown(264)!=0 || bb_input.g_JoyX(0,0)<-0.4f || m_but[3]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==5){
				if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_KeyDown(266)!=0 || bb_input.g_JoyX(0,0)>0.4f || m_but[5]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==8){
				if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_KeyDown(267)!=0 || bb_input.g_JoyY(0,0)>0.4f || m_but[8]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==10){
				if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_KeyDown(256)!=0 || m_but[10]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==11){
				if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_KeyDown(257)!=0 || m_but[11]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==12){
				if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_KeyDown(258)!=0 || m_but[12]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==13){
				if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_KeyDown(259)!=0 || m_but[13]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==99){
				if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,0)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
					return 1;
				}else{
					return 0;
				}
			}else{
				return 0;
			}
		}
		if(bb_.g_iCadeControls==1){
			if(t_fn==0){
				if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(265)!=0 || bb_input.g_JoyY(0,0)<-0.4f || m_but[0]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==3){
				if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(264)!=0 || bb_input.g_JoyX(0,0)<-0.4f || m_but[3]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==5){
				if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(266)!=0 || bb_input.g_JoyX(0,0)>0.4f || m_but[5]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==8){
				if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(267)!=0 || bb_input.g_JoyY(0,0)>0.4f || m_but[8]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==10){
				if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_KeyDown(256)!=0 || m_but[10]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==11){
				if(bb_input.g_KeyDown(17)!=0 || bb_input.g_KeyDown(257)!=0 || m_but[11]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==12){
				if(bb_input.g_KeyDown(16)!=0 || bb_input.g_KeyDown(258)!=0 || m_but[12]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==13){
				if(bb_input.g_KeyDown(259)!=0 || m_but[13]!=0){
					return 1;
				}else{
					return 0;
				}
			}else if(t_fn==99){
				if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,0)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
					return 1;
				}else{
					return 0;
				}
			}else{
				return 0;
			}
		}
		return 0;
	}
	/**
	 * Default drawing state for later queue calls: scale 1, no rotation, white, opaque, blend 1.
	 * State persists between calls, so screens call this to avoid inheriting the previous screen's
	 * settings.
	 */
	public int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a new frame's queue. A red value of -3717 or less keeps the current clear color;
	 * otherwise the four values become the fill p_OnRender uses, 0 to 255 for color and 0 to 1 for
	 * alpha.
	 */
	public int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * One scale for both axes unless a second value above -3717 is given; callers pass -3717 for
	 * uniform scaling.
	 */
	public int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Copies the current scale, rotation, color, alpha and blend into the record, so later state
	 * changes do not affect it. Once the queue is full further calls are dropped without notice.
	 */
	public int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * An alpha of -3717 or less keeps the current alpha, which lets p_CreditBox change colors
	 * under a fade set by p_Alpha.
	 */
	public int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Shapes take the current color and alpha but not the current scale: slots 4 and 5 hold the
	 * width and height themselves, in virtual units.
	 */
	public int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Queues the image, then reports 1 if any of the 10 touch slots lies strictly inside the
	 * image's box centered on (t_fx, t_fy) while something is pressed. The half-width is stored
	 * width times m_J_RetinaD times scale over 2: icons stored 64 wide at asset scale 2, drawn at
	 * scale 2, accept x within 32 of center. It returns 1 on every update while held, so callers
	 * pair it with m_mdis to act once.
	 */
	public int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		buttonHit=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_tx[t_fn]>t_fx-((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X)*0.5f){
				if(m_tx[t_fn]<((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X)*0.5f+t_fx){
					if(m_ty[t_fn]>t_fy-((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y)*0.5f){
						if(m_ty[t_fn]<((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y)*0.5f+t_fy){
							if(m_mdAll>0){
								buttonHit=1;
							}
						}
					}
				}
			}
			t_fn=t_fn+1;
		}
		return buttonHit;
	}
	/**
	 * Plays only in sound modes 1 and 2. Channels are used in turn from 0 to 23 and wrap, so the
	 * 25th call stops whatever the 1st may still be playing; pitch is applied as the channel rate.
	 */
	public int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * Right-aligns a number in t_fd characters: t_fd+1 copies of the pad string come first, the
	 * number is appended, and the slice keeps the last t_fd characters. Example: p_rstr(42,11," ")
	 * builds 12 spaces then "42" and returns 9 spaces then "42". A number longer than t_fd loses
	 * its leading digits.
	 */
	public String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		loopIndex=1;
		while(loopIndex<=t_fd){
			t_fout=t_fout+t_ftxt;
			loopIndex=loopIndex+1;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	/**
	 * Queues one font glyph per character along a line rotated by m_J_Rot. t_fc and t_fcy shift
	 * the start: with no rotation, t_fc 1 moves left by half the distance from the first glyph to
	 * the last, centering the text on t_fx, and t_fcy 0 adds half a line height to y while 1
	 * leaves y alone. Example: 5 characters, advance 7, scale 2, t_fc 1 starts 28 units left of
	 * t_fx.
	 */
	public int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		int t_fl=0;
		float t_fsx=0.0f;
		float t_fsy=0.0f;
		t_fcy-=1.0f;
		t_fx+=(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X*(float)(t_ftxt.length()-1))*(t_fc/2.0f);
		t_fy-=(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X*(float)(t_ftxt.length()-1))*(t_fc/2.0f);
		t_fx+=(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_fy-=(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fcy/2.0f);
		t_fsx=t_fx;
		t_fsy=t_fy;
		int t_fn=0;
		while(t_fn<=t_ftxt.length()-1){
			// The glyph frame is the character code minus 32; frame 0 (a space) and codes from 160
			// up draw nothing but still advance.
			int t_fv=t_ftxt.charAt(t_fn)-32;
			// A literal backslash followed by 'n' starts a new line.
			if(t_ftxt.charAt(t_fn)=='\\' && t_ftxt.charAt(t_fn+1)=='n'){
				t_fn+=1;
				t_fv=-32;
				t_fl+=1;
				// A break returns to the saved start and moves t_fl line heights along the rotated
				// down direction; with no rotation that adds t_fl times the line height to y.
				t_fx=t_fsx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y*(float)(t_fl));
				t_fy=t_fsy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y*(float)(t_fl));
			}
			if(t_fv>0 && t_fv<128){
				p_DrawImg(m_J_Font,t_fx,t_fy,(float)(t_fv));
			}
			// The -32 given to a break stops it from also advancing.
			if(t_fv>-32){
				t_fx+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X);
				t_fy-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3])*m_J_Scale_X);
			}
			t_fn+=1;
		}
		return 0;
	}
	public int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
	public int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		// The slide-in offset climbs to 0: the cast truncates toward zero, so -32 + 0.25 becomes
		// -31, one step per update over 32 updates. Many positions below add m_MenuIn times a
		// factor.
		if(m_MenuIn<0){
			m_MenuIn=(int)((float)(m_MenuIn)+0.25f);
		}
		m_BarWide=140.0f;
		// Back acts only when neither latch is set, so the press that closed credits or badges in
		// p_OnUpdate does not also reach here.
		if(m_kdis==0 && m_mdis==0 && p_PlayKey(99)!=0){
			bb_std_lang.error("");
		}
		p_ResetDraw();
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(98,bb_.g_jscrw*0.4f,bb_.g_jscrh*0.2f+(float)(m_MenuIn*12),0.0f);
		p_SetCol(0.0f,0.0f,0.0f,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4),0.0f,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,250.0f,50.0f,1.0f);
		// Frame 4 or 5 of the icon sheet shows sound on or off.
		menuSlot=4;
		if(m_Set[5]==0){
			menuSlot=5;
		}
		cellX=32+m_MenuIn*4;
		cellY=(int)(bb_.g_jscrh/2.0f);
		if(m_Orientation==0){
			cellX=(int)(bb_.g_jscrw/2.0f);
			cellY=32+m_MenuIn*4;
		}
		if(p_Button(97,(float)(cellX),(float)(cellY),menuSlot)!=0 && m_mdis==0){
			if(bb_.g_HasMusic==1){
				// With music the mode cycles 0, 1, 2, 3; without it the mode toggles between 0 and
				// 1, and any other stored value becomes 0.
				m_Set[5]=((m_Set[5]+1)%4);
			}
			if(bb_.g_HasMusic==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// An extra frame, 8 to 10, marks which of the non-silent modes is active.
		if(m_Set[5]>0 && m_Set[5]<4 && bb_.g_HasMusic==1){
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(180.0f,255.0f,255.0f,1.0f);
			p_DrawImg(97,(float)(cellX+20),(float)(cellY),(float)(m_Set[5]+7));
		}
		p_SetCol(255.0f,255.0f,255.0f,0.75f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,200.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		m_g=(m_GameType-1)*10;
		// creditCount and menuSlot are reused here for the line height and the height left for
		// each table. Example: line height 10 at scale 1.5 is 15, and a virtual height of 320
		// leaves 320 - 90 - 160 = 70, so 4 rows show under "Top 4".
		creditCount=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
		menuSlot=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
		visibleRows=menuSlot/creditCount;
		if(visibleRows<1){
			visibleRows=1;
		}
		if(visibleRows>10){
			visibleRows=10;
		}
		String t_ftxto="Top "+String.valueOf(visibleRows);
		if(visibleRows==1){
			t_ftxto="Highscore";
		}
		rowIndex=0;
		while(rowIndex<=visibleRows-1){
			// The two characters backslash and n are what p_Text treats as a line break.
			t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+rowIndex],11," "));
			rowIndex=rowIndex+1;
		}
		if(m_CreditsOn==0 && m_BadgesOn==0){
			p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),60.0f,t_ftxto,0.0f,0.0f);
		}
		p_SetCol(200.0f,255.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		m_g+=30;
		t_ftxto="Last "+String.valueOf(visibleRows);
		if(visibleRows==1){
			t_ftxto="Last";
		}
		rowIndex=0;
		while(rowIndex<=visibleRows-1){
			t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+rowIndex],11," "));
			rowIndex=rowIndex+1;
		}
		if(m_CreditsOn==0 && m_BadgesOn==0){
			p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
		}
		// Each game type has a button; a tap starts that type through mode 11, and frame 15 drawn
		// at 0.75 alpha over a button marks the current type.
		if(m_Orientation==1){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_Alpha(1.0f);
			if(p_Button(95,bb_.g_jscrw*0.2f,bb_.g_jscrh*0.7f-(float)(m_MenuIn*8),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				m_GameType=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(m_GameType==1){
				p_Alpha(0.75f);
				p_DrawImg(95,bb_.g_jscrw*0.2f,bb_.g_jscrh*0.7f-(float)(m_MenuIn*8),15.0f);
			}
			p_Alpha(1.0f);
			if(p_Button(95,bb_.g_jscrw*0.4f,bb_.g_jscrh*0.7f-(float)(m_MenuIn*12),1)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				m_GameType=2;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(m_GameType==2){
				p_Alpha(0.75f);
				p_DrawImg(95,bb_.g_jscrw*0.4f,bb_.g_jscrh*0.7f-(float)(m_MenuIn*12),15.0f);
			}
			p_Alpha(1.0f);
			if(p_Button(95,bb_.g_jscrw*0.6f,bb_.g_jscrh*0.7f-(float)(m_MenuIn*10),2)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				m_GameType=3;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(m_GameType==3){
				p_Alpha(0.75f);
				p_DrawImg(95,bb_.g_jscrw*0.6f,bb_.g_jscrh*0.7f-(float)(m_MenuIn*10),15.0f);
			}
			p_ResetDraw();
		}
		if(m_Orientation==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_Alpha(1.0f);
			if(p_Button(95,bb_.g_jscrw*0.3f-(float)(m_MenuIn*8),bb_.g_jscrh*0.45f,0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				m_GameType=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(m_GameType==1){
				p_Alpha(0.75f);
				p_DrawImg(95,bb_.g_jscrw*0.3f-(float)(m_MenuIn*8),bb_.g_jscrh*0.45f,15.0f);
			}
			p_Alpha(1.0f);
			if(p_Button(95,bb_.g_jscrw*0.3f,bb_.g_jscrh*0.65f-(float)(m_MenuIn*12),1)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				m_GameType=2;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(m_GameType==2){
				p_Alpha(0.75f);
				p_DrawImg(95,bb_.g_jscrw*0.3f,bb_.g_jscrh*0.65f-(float)(m_MenuIn*12),15.0f);
			}
			p_Alpha(1.0f);
			if(p_Button(95,bb_.g_jscrw*0.3f+(float)(m_MenuIn*8),bb_.g_jscrh*0.85f,2)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				m_GameType=3;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(m_GameType==3){
				p_Alpha(0.75f);
				p_DrawImg(95,bb_.g_jscrw*0.3f+(float)(m_MenuIn*8),bb_.g_jscrh*0.85f,15.0f);
			}
			p_ResetDraw();
		}
		// Direction controls step the type between 1 and 3 without starting; the action controls
		// below start the current type.
		if((p_PlayKey(0)!=0 || p_PlayKey(3)!=0) && m_GameType>1 && m_kdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_GameType-=1;
			p_PlaySFX(98,0.8f,0.5f,0.0f);
		}
		if((p_PlayKey(8)!=0 || p_PlayKey(5)!=0) && m_GameType<3 && m_kdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_GameType+=1;
			p_PlaySFX(98,1.2f,0.5f,0.0f);
		}
		if((p_PlayKey(10)!=0 || p_PlayKey(11)!=0 || p_PlayKey(12)!=0 || p_PlayKey(13)!=0 || p_PlayKey(14)!=0 || p_PlayKey(15)!=0 || p_PlayKey(16)!=0 || p_PlayKey(17)!=0) && m_kdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
			m_GameMode=11;
			m_mdis=1;
			m_kdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		p_ResetDraw();
		// The frame shows whether g_iCadeControls is on; a tap flips it.
		if(p_Button(92,bb_.g_jscrw-38.0f,(float)(38+m_MenuIn*4),bb_.g_iCadeControls)!=0 && m_CreditsOn==0 && m_BadgesOn==0){
			if(m_mdis==0 && bb_.g_iCadeControls==0){
				m_mdis=1;
				p_iCade(1);
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(m_mdis==0 && bb_.g_iCadeControls==1){
				m_mdis=1;
				p_iCade(0);
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		p_SetSize(0.5f,-3717.0f);
		// The logo button opens the credits box, which p_OnUpdate draws while m_CreditsOn or its
		// fade counter is set.
		if(p_Button(93,bb_.g_jscrw-70.0f,bb_.g_jscrh-40.0f-(float)(m_MenuIn*4),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_BadgesOn==0){
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		return 0;
	}
	public int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public int p_GC_Badges(){
		return 0;
	}
	/**
	 * Records m_Score for the current type. In the top ten it takes the first slot it strictly
	 * beats, entries below move down one and the tenth drops off: 50, 40, 30 with a score of 35
	 * becomes 50, 40, 35, 30, and a tie goes below the equal entry. In the last ten it always goes
	 * first. The tables are then saved.
	 */
	public int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		minDim=-1;
		loopIndex=0;
		while(loopIndex<=9){
			if(m_Score>m_High[m_g+loopIndex] && minDim==-1){
				minDim=loopIndex;
			}
			loopIndex=loopIndex+1;
		}
		if(minDim>-1){
			loopIndex=9;
			while(loopIndex>=minDim+1){
				m_High[m_g+loopIndex]=m_High[m_g+(loopIndex-1)];
				loopIndex=loopIndex-1;
			}
			m_High[m_g+minDim]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g+=30;
		loopIndex=9;
		while(loopIndex>=1){
			m_High[m_g+loopIndex]=m_High[m_g+(loopIndex-1)];
			loopIndex=loopIndex-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Same record as p_Rect with the oval marker; width and height are the size, not a scale.
	 */
	public int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Draws the loading and start screen sized from the smaller virtual side; m_wr turns 16
	 * degrees per call. With t_fn 1, used by p_Loader, two rings of 11 dots with rising alpha
	 * circle at a quarter of that side, a light one half a turn from a dark one. With t_fn 0 a
	 * start prompt shows, and a click in the middle half of the screen goes to the menu and
	 * reloads assets.
	 */
	public int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		minDim=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			minDim=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			loopIndex=0;
			while(loopIndex<=10){
				p_SetCol(250.0f,250.0f,250.0f,(float)(loopIndex)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+180+loopIndex*16)*bb_std_lang.D2R)*(float)(minDim)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+180+loopIndex*16)*bb_std_lang.D2R)*(float)(minDim)*0.25f,8.0f,8.0f);
				loopIndex=loopIndex+1;
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(minDim)*0.3f,(float)(minDim)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			loopIndex=0;
			while(loopIndex<=10){
				p_SetCol(50.0f,50.0f,50.0f,(float)(loopIndex)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+loopIndex*16)*bb_std_lang.D2R)*(float)(minDim)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+loopIndex*16)*bb_std_lang.D2R)*(float)(minDim)*0.25f,8.0f,8.0f);
				loopIndex=loopIndex+1;
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f," Click to Start",1.0f,0.8f);
		}
		if(t_fn==0 && m_mdAll2>0 && m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	/**
	 * Maps an art frame number to its credit label; every number above 11 shares one label and
	 * negatives give an empty string.
	 */
	public String p_Creator(int t_fn){
		String r="";
		if(t_fn==0){
			r="@PixelFox";
		}else if(t_fn==1){
			r="@PixelFox";
		}else if(t_fn==2){
			r="@PixelFox";
		}else if(t_fn==3){
			r="@PixelFox";
		}else if(t_fn==4){
			r="@PixelFox";
		}else if(t_fn==5){
			r="@PixelFox";
		}else if(t_fn==6){
			r="SketchOwl";
		}else if(t_fn==7){
			r="SketchOwl";
		}else if(t_fn==8){
			r="SketchOwl";
		}else if(t_fn==9){
			r="@DoodleBear";
		}else if(t_fn==10){
			r="@DoodleBear";
		}else if(t_fn==11){
			r="@InkWren";
		}else if(t_fn>11){
			r="PaperMoth";
		}
		return r;
	}
	/**
	 * Reports 1 if any finger that is down lies strictly inside the box with top-left (t_fx, t_fy)
	 * and size (t_fw, t_fh); unlike p_Button it does not check m_mdAll and queues nothing.
	 */
	public int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx){
					if(m_ty[t_fn]>t_fy){
						if(m_tx[t_fn]<t_fx+t_fw){
							if(m_ty[t_fn]<t_fy+t_fh){
								t_fo=1;
							}
						}
					}
				}
			}
			t_fn=t_fn+1;
		}
		return t_fo;
	}
	/**
	 * Adds 0.99 to the upper bound before flooring so that whole number is among the results:
	 * p_Rand(1,9) floors values from 1 up to below 9.99 to 1 through 9.
	 */
	public int p_Rand(float t_fa,float t_fb){
		return (int)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb));
	}
	/**
	 * Runs one update of play: a 3 by 3 pad of nine pieces near the bottom, the current row's
	 * picks stacked as layers in the top-right panel, and the guess history strip across the
	 * middle. m_GameStage moves through pick, score, reveal and advance; setup (stage 0) runs at
	 * the end, so the first update draws before the answer exists.
	 */
	public int p_Game(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		p_SetCol(180.0f,180.0f,200.0f,1.0f);
		p_Rect(bb_.g_jscrw-256.0f,8.0f,bb_.g_jscrw+2.0f,192.0f);
		p_ResetDraw();
		p_SetSize(0.75f,-3717.0f);
		cellX=0;
		cellY=0;
		// The pad's left column is 60 left of center and columns are 60 apart, so the middle
		// column sits on the center line.
		int t_cx=(int)(bb_.g_jscrw/2.0f-60.0f);
		int t_cy=(int)(bb_.g_jscrh-180.0f);
		loopIndex=0;
		while(loopIndex<=8){
			p_SetSize(0.75f,-3717.0f);
			if(m_Throb[loopIndex]>0.0f){
				// The throb runs 30 updates at 12 degrees each, one full sine wave, swinging the
				// scale 0.2 either side of 0.75.
				p_SetSize(0.75f+(float)Math.sin(m_Throb[loopIndex]*12.0f*bb_std_lang.D2R)*0.2f,-3717.0f);
				m_Throb[loopIndex]=m_Throb[loopIndex]-1.0f;
			}
			charCode=p_Button(1,(float)(cellX*60+t_cx),(float)(cellY*60+t_cy),loopIndex);
			// Picks count only in stage 1 with fewer than four chosen and the pointer latch clear;
			// the button's number plus 1 becomes the piece value.
			if(charCode==1 && m_mdAll>0 && m_mdis==0 && m_GameStage==1 && m_GamePick<4){
				m_Throb[loopIndex]=30.0f;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_Guess[m_GuessTo*4+m_GamePick]=loopIndex+1;
				m_GamePick+=1;
			}
			cellX+=1;
			if(cellX>2){
				cellX=0;
				cellY+=1;
			}
			loopIndex=loopIndex+1;
		}
		p_SetSize(2.0f,-3717.0f);
		p_DrawImg(5,bb_.g_jscrw-128.0f,96.0f,1.0f);
		// Shows the current row; once the game has ended m_GuessTo has already moved on, so it
		// steps back to the last guess made.
		m_g=m_GuessTo*4;
		if(m_GameStage>9){
			m_g-=4;
		}
		if(m_Guess[m_g]>0){
			p_SetSize(2.0f,-3717.0f);
			// Layers are queued in the order body, slot 0, slot 3, slot 2, slot 1, each with its
			// own sheet and credit label, so later ones draw on top.
			p_DrawImg(6,bb_.g_jscrw-128.0f,96.0f,(float)(m_UseImg[m_Guess[m_g]-1]));
			p_SetSize(1.0f,-3717.0f);
			p_Text(12.0f,40.0f,p_Creator(m_UseImg[m_Guess[m_g]-1]),0.0f,0.0f);
			p_Text(12.0f,30.0f,"Drawn by",0.0f,0.0f);
		}
		if(m_Guess[m_g+3]>0){
			p_SetSize(2.0f,-3717.0f);
			p_DrawImg(9,bb_.g_jscrw-128.0f,96.0f,(float)(m_UseImg[m_Guess[m_g+3]-1]));
			p_SetSize(1.0f,-3717.0f);
			p_Text(12.0f,180.0f,p_Creator(m_UseImg[m_Guess[m_g+3]-1]),0.0f,0.0f);
			p_Text(12.0f,170.0f,"Drawn by",0.0f,0.0f);
		}
		if(m_Guess[m_g+2]>0){
			p_SetSize(2.0f,-3717.0f);
			p_DrawImg(8,bb_.g_jscrw-128.0f,96.0f,(float)(m_UseImg[m_Guess[m_g+2]-1]));
			p_SetSize(1.0f,-3717.0f);
			p_Text(12.0f,150.0f,p_Creator(m_UseImg[m_Guess[m_g+2]-1]),0.0f,0.0f);
			p_Text(12.0f,140.0f,"Drawn by",0.0f,0.0f);
		}
		if(m_Guess[m_g+1]>0){
			p_SetSize(2.0f,-3717.0f);
			p_DrawImg(7,bb_.g_jscrw-128.0f,96.0f,(float)(m_UseImg[m_Guess[m_g+1]-1]));
			p_SetSize(1.0f,-3717.0f);
			p_Text(12.0f,96.0f,p_Creator(m_UseImg[m_Guess[m_g+1]-1]),0.0f,0.0f);
			p_Text(12.0f,86.0f,"Drawn by",0.0f,0.0f);
		}
		if(m_GamePick==4){
			m_GamePick=0;
			m_GameStage=2;
		}
		if(m_GameStage==2){
			// Score the guess: exact matches first, then right pieces in the wrong slot.
			tempValue=0;
			tempWord=0;
			charCode=0;
			bitIndex=0;
			parseCursor=0;
			dragDelta=0;
			dragActive=0;
			dragLast=0;
			m_g=0;
			highIndex=0;
			// Each target slot and each guess slot has a used flag so no piece counts twice.
			// Target flags are charCode, bitIndex, parseCursor and dragDelta for slots 0 to 3;
			// guess flags are dragActive, dragLast, m_g and highIndex. Example: target 1,2,3,4
			// against guess 2,1,3,3 gives one exact match (slot 2) and two misplaced (the 1 and
			// the 2); the second 3 finds target slot 2 already used.
			if(m_GameTarget[0]==m_Guess[m_GuessTo*4] && charCode==0 && dragActive==0){
				charCode=1;
				dragActive=1;
				tempValue+=1;
			}
			if(m_GameTarget[1]==m_Guess[m_GuessTo*4+1] && bitIndex==0 && dragLast==0){
				bitIndex=1;
				dragLast=1;
				tempValue+=1;
			}
			if(m_GameTarget[2]==m_Guess[m_GuessTo*4+2] && parseCursor==0 && m_g==0){
				parseCursor=1;
				m_g=1;
				tempValue+=1;
			}
			if(m_GameTarget[3]==m_Guess[m_GuessTo*4+3] && dragDelta==0 && highIndex==0){
				dragDelta=1;
				highIndex=1;
				tempValue+=1;
			}
			if(m_GameTarget[0]==m_Guess[m_GuessTo*4+1] && charCode==0 && dragLast==0){
				charCode=1;
				dragLast=1;
				tempWord+=1;
			}
			if(m_GameTarget[0]==m_Guess[m_GuessTo*4+2] && charCode==0 && m_g==0){
				charCode=1;
				m_g=1;
				tempWord+=1;
			}
			if(m_GameTarget[0]==m_Guess[m_GuessTo*4+3] && charCode==0 && highIndex==0){
				charCode=1;
				highIndex=1;
				tempWord+=1;
			}
			if(m_GameTarget[1]==m_Guess[m_GuessTo*4+0] && bitIndex==0 && dragActive==0){
				bitIndex=1;
				dragActive=1;
				tempWord+=1;
			}
			if(m_GameTarget[1]==m_Guess[m_GuessTo*4+2] && bitIndex==0 && m_g==0){
				bitIndex=1;
				m_g=1;
				tempWord+=1;
			}
			if(m_GameTarget[1]==m_Guess[m_GuessTo*4+3] && bitIndex==0 && highIndex==0){
				bitIndex=1;
				highIndex=1;
				tempWord+=1;
			}
			if(m_GameTarget[2]==m_Guess[m_GuessTo*4+1] && parseCursor==0 && dragLast==0){
				parseCursor=1;
				dragLast=1;
				tempWord+=1;
			}
			if(m_GameTarget[2]==m_Guess[m_GuessTo*4+0] && parseCursor==0 && dragActive==0){
				parseCursor=1;
				dragActive=1;
				tempWord+=1;
			}
			if(m_GameTarget[2]==m_Guess[m_GuessTo*4+3] && parseCursor==0 && highIndex==0){
				parseCursor=1;
				highIndex=1;
				tempWord+=1;
			}
			if(m_GameTarget[3]==m_Guess[m_GuessTo*4+1] && dragDelta==0 && dragLast==0){
				dragDelta=1;
				dragLast=1;
				tempWord+=1;
			}
			if(m_GameTarget[3]==m_Guess[m_GuessTo*4+2] && dragDelta==0 && m_g==0){
				dragDelta=1;
				m_g=1;
				tempWord+=1;
			}
			if(m_GameTarget[3]==m_Guess[m_GuessTo*4+0] && dragDelta==0 && dragActive==0){
				dragDelta=1;
				dragActive=1;
				tempWord+=1;
			}
			loopIndex=0;
			rowIndex=0;
			// Pegs show counts only: exact marks fill from the first slot, then misplaced marks,
			// then 8 for the rest, so a peg's position does not name a slot. The example above
			// gives 7, 3, 3, 8.
			while(rowIndex<=3){
				m_Pegs[m_GuessTo*4+rowIndex]=8;
				rowIndex=rowIndex+1;
			}
			rowIndex=1;
			while(rowIndex<=tempValue){
				m_Pegs[m_GuessTo*4+loopIndex]=7;
				loopIndex+=1;
				rowIndex=rowIndex+1;
			}
			rowIndex=1;
			while(rowIndex<=tempWord){
				m_Pegs[m_GuessTo*4+loopIndex]=3;
				loopIndex+=1;
				rowIndex=rowIndex+1;
			}
			// A 120-update reveal with one sound per peg at 110, 80, 50 and 20.
			m_GameDelay=120;
			m_GameStage=3;
		}
		if(m_GameStage==3){
			m_GameDelay-=1;
			if(m_GameDelay==110){
				if(m_Pegs[m_GuessTo*4+0]==7){
					p_PlaySFX(2,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+0]==3){
					p_PlaySFX(1,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+0]==8){
					p_PlaySFX(3,1.0f,1.0f,0.0f);
				}
			}
			if(m_GameDelay==80){
				if(m_Pegs[m_GuessTo*4+1]==7){
					p_PlaySFX(2,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+1]==3){
					p_PlaySFX(1,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+1]==8){
					p_PlaySFX(3,1.0f,1.0f,0.0f);
				}
			}
			if(m_GameDelay==50){
				if(m_Pegs[m_GuessTo*4+2]==7){
					p_PlaySFX(2,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+2]==3){
					p_PlaySFX(1,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+2]==8){
					p_PlaySFX(3,1.0f,1.0f,0.0f);
				}
			}
			if(m_GameDelay==20){
				if(m_Pegs[m_GuessTo*4+3]==7){
					p_PlaySFX(2,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+3]==3){
					p_PlaySFX(1,1.0f,1.0f,0.0f);
				}
				if(m_Pegs[m_GuessTo*4+3]==8){
					p_PlaySFX(3,1.0f,1.0f,0.0f);
				}
			}
			if(m_GameDelay<1){
				m_GameStage=4;
			}
		}
		if(m_GameStage==4){
			m_GameDelay=120;
			// The strip moves one 64-wide column left and the new row starts just past the right
			// edge to slide in.
			m_ScrollBar-=64;
			m_GuessTo+=1;
			m_GuessScr=(int)(bb_.g_jscrw+32.0f);
			m_GameStage=1;
			// tempValue still holds the exact count from stage 2 after the 120 frames of stage 3;
			// nothing that runs during those frames, a suspend's save included, writes it.
			if(tempValue==4){
				m_GameStage=10;
				p_PlaySFX(4,1.0f,1.0f,0.0f);
				m_GameDelay=240;
			}
			// Row limits are 16, 12 and 8 for types 1 to 3; four exact matches win even on the
			// last row, since each loss test requires a count other than 4.
			if(m_GameType==1 && tempValue!=4 && m_GuessTo==16){
				m_GameStage=12;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			if(m_GameType==2 && tempValue!=4 && m_GuessTo==12){
				m_GameStage=12;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			if(m_GameType==3 && tempValue!=4 && m_GuessTo==8){
				m_GameStage=12;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
		}
		if(m_GameStage==10){
			m_GameDelay-=1;
			if(m_GameDelay==0){
				m_EndofGame=1;
			}
			if(m_GameType==1){
				// The score is (limit + 1 - rows used) squared, recomputed on each update of the
				// win pause: type 2 solved on the third row gives (13 - 3)^2 = 100, on the twelfth
				// gives 1. The game ends when the 240-update delay reaches 0.
				m_Score=17-m_GuessTo;
				m_Score*=m_Score;
			}
			if(m_GameType==2){
				m_Score=13-m_GuessTo;
				m_Score*=m_Score;
			}
			if(m_GameType==3){
				m_Score=9-m_GuessTo;
				m_Score*=m_Score;
			}
		}
		if(m_GameStage==12){
			// The delay still holds 120 from stage 4, so a loss ends after 75 updates, when it
			// reaches 45.
			m_GameDelay-=1;
			if(m_GameDelay==45){
				m_EndofGame=1;
			}
			m_Score=0;
		}
		if(m_GuessScr>0){
			m_GuessScr-=24;
			if(m_GuessScr<0){
				m_GuessScr=0;
			}
		}
		// visibleRows and scaleMode are reused as the smallest and largest x of the rows drawn,
		// starting from values beyond any row.
		visibleRows=(int)(bb_.g_jscrw*2.0f);
		scaleMode=-37171650;
		p_SetCol(140.0f,140.0f,100.0f,1.0f);
		p_Rect(-1.0f,204.0f,bb_.g_jscrw+2.0f,64.0f);
		if(p_MouseIn(-1.0f,204.0f,bb_.g_jscrw+2.0f,64.0f)!=0 && m_mdAll>0){
			// Dragging inside the strip scrolls it at 1.5 times the pointer movement.
			m_ScrollBar=(int)((float)(m_ScrollBar)+(float)(m_mx-m_mwx)*1.5f);
		}
		p_ResetDraw();
		dragLast=16;
		if(m_GameType==2){
			dragLast=12;
		}
		if(m_GameType==3){
			dragLast=8;
		}
		m_g=0;
		while(m_g<=dragLast-1){
			cellX=m_g*64+m_ScrollBar;
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(1.0f,-3717.0f);
			p_Text((float)(cellX+12),198.0f," "+String.valueOf(m_g+1),1.0f,0.0f);
			p_SetSize(0.2f,-3717.0f);
			if(m_g==m_GuessTo-1){
				cellX+=m_GuessScr;
			}
			if(m_g<m_GuessTo){
				if(cellX<visibleRows){
					visibleRows=cellX;
				}
				if(cellX>scaleMode){
					scaleMode=cellX;
				}
			}
			if(m_g<m_GuessTo){
				cellY=0;
				while(cellY<=3){
					if(m_Guess[m_g*4+cellY]>0){
						// Pieces use frame value-1 of the peg sheet, 0 to 8, and pegs use frames
						// 3, 7 and 8.
						p_DrawImg(1,(float)(cellX),(float)(cellY*16+212),(float)(m_Guess[m_g*4+cellY]-1));
					}
					if(m_Pegs[m_g*4+cellY]>0){
						p_DrawImg(1,(float)(cellX+24),(float)(cellY*16+212),(float)(m_Pegs[m_g*4+cellY]));
					}
					cellY+=1;
				}
			}
			m_g+=1;
		}
		// Without a press, the strip moves 12 per update until its leftmost row is no more than 12
		// right of center and its rightmost no more than 12 left of it.
		if(m_mdAll==0){
			if((float)(visibleRows)>bb_.g_jscrw/2.0f+12.0f){
				m_ScrollBar-=12;
			}
			if((float)(scaleMode)<bb_.g_jscrw/2.0f-12.0f){
				m_ScrollBar+=12;
			}
		}
		// Setup reseeds from the clock, picks ten different art frames by redrawing on any repeat,
		// which needs at least ten values in range for the loop to end, and draws the four-piece
		// answer.
		if(m_GameStage==0){
			bb_random.g_Seed=bb_app.g_Millisecs();
			loopIndex=0;
			while(loopIndex<=9){
				do{
					dragLast=1;
					m_UseImg[loopIndex]=p_Rand(0.0f,(float)(bb_.g_MostImgs));
					rowIndex=0;
					while(rowIndex<=loopIndex-1){
						if(m_UseImg[loopIndex]==m_UseImg[rowIndex]){
							dragLast=0;
						}
						rowIndex=rowIndex+1;
					}
				}while(dragLast!=1);
				loopIndex=loopIndex+1;
			}
			loopIndex=0;
			while(loopIndex<=3){
				m_GameTarget[loopIndex]=p_Rand(1.0f,9.0f);
				loopIndex=loopIndex+1;
			}
			m_GuessTo=0;
			m_GameStage=1;
			m_GamePick=0;
		}
		return 0;
	}
	public int p_PauseMenu(){
		p_ResetDraw();
		// Background darkness follows the panel's distance from 0, divided by 0.8 of the screen
		// height.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The panel moves 24 per update: in until it reaches the middle, out until it is at -64 or
		// below; once under -32 on the way out, the pause ends.
		if(m_PausedMove==1 && (float)(m_PausedIn)<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(56+m_PausedIn),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(84+m_PausedIn),192.0f,8.0f);
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		// The centered button resumes by sliding the panel out; m_Paused stays 1 until the slide
		// finishes.
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// m_PausedMenu is the keyboard focus: 0 resume, -1 quit, 1 sound. Left or up moves focus
		// from resume to quit, right moves it to sound.
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),6.0f);
			if(p_PlayKey(10)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKey(3)!=0 || p_PlayKey(0)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKey(5)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		cellX=(int)(bb_.g_jscrw/2.0f-140.0f);
		cellY=m_PausedIn-64;
		if(m_Orientation==0){
			cellX=(int)(bb_.g_jscrw/2.0f-96.0f);
			cellY=m_PausedIn-96;
		}
		// Quitting hides the panel at once and sets m_EndofGame, so p_OnUpdate starts p_GameOver,
		// which after 90 updates records the score through mode 2.
		if(p_Button(97,(float)(cellX),(float)(cellY),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(cellX),(float)(cellY),6.0f);
			if(p_PlayKey(10)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKey(5)!=0 || p_PlayKey(8)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,250.0f,50.0f,1.0f);
		menuSlot=4;
		if(m_Set[5]==0){
			menuSlot=5;
		}
		cellX=(int)(bb_.g_jscrw/2.0f+140.0f);
		cellY=m_PausedIn-64;
		if(m_Orientation==0){
			cellX=(int)(bb_.g_jscrw/2.0f+96.0f);
			cellY=m_PausedIn-96;
		}
		// Same sound-mode cycle as the main menu button.
		if(p_Button(97,(float)(cellX),(float)(cellY),menuSlot)!=0 && m_mdis==0){
			if(bb_.g_HasMusic==1){
				m_Set[5]=((m_Set[5]+1)%4);
			}
			if(bb_.g_HasMusic==0){
				m_Set[5]=1-m_Set[5];
				if(m_Set[5]<0 || m_Set[5]>1){
					m_Set[5]=0;
				}
			}
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_Set[5]>0 && m_Set[5]<4 && bb_.g_HasMusic==1){
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(180.0f,255.0f,255.0f,1.0f);
			p_DrawImg(97,(float)(cellX+20),(float)(cellY),(float)(m_Set[5]+7));
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(cellX),(float)(cellY),6.0f);
			if(p_PlayKey(10)!=0 && m_kdis==0){
				m_Set[5]=((m_Set[5]+1)%4);
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKey(3)!=0 || p_PlayKey(8)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		// Back closes the panel, like resume.
		if(p_PlayKey(99)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public int p_InGame(){
		p_ResetDraw();
		// Held at -32 during play so the menu slides in again on return.
		m_MenuIn=-32;
		if(p_PlayKey(99)!=0 && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// The top-left button pauses; m_PausedMenu resets so keyboard focus starts on resume.
		if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
			m_Paused=1;
			m_PausedMove=1;
			m_mdis=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Resets a game and switches to mode 10, whose first p_Game update (stage 0) picks the answer.
	 * Clearing 101 entries covers the 16 rows of four that the longest game type uses.
	 */
	public int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_GameStage=0;
		m_GamePick=0;
		loopIndex=0;
		while(loopIndex<=100){
			m_Pegs[loopIndex]=0;
			m_Guess[loopIndex]=0;
			loopIndex=loopIndex+1;
		}
		return 0;
	}
	/**
	 * Finds the first top-ten slot the score equals or beats and returns its place as text. The
	 * place also stays in loopIndex, which p_GameOver reads; it is 0, with an empty string, when
	 * the score reaches no slot. After p_LoadMenu inserts the score it equals its own entry, so
	 * the place is the same before and after.
	 */
	public String p_MyNth(){
		String t_fout="";
		loopIndex=0;
		rowIndex=0;
		while(rowIndex<=9){
			if(m_Score>=m_High[(m_GameType-1)*10+rowIndex] && loopIndex==0){
				loopIndex=rowIndex+1;
			}
			rowIndex=rowIndex+1;
		}
		if(loopIndex==1){
			t_fout="1st!";
		}else if(loopIndex==2){
			t_fout="2nd";
		}else if(loopIndex==3){
			t_fout="3rd";
		}else if(loopIndex==4){
			t_fout="4th";
		}else if(loopIndex==5){
			t_fout="5th";
		}else if(loopIndex==6){
			t_fout="6th";
		}else if(loopIndex==7){
			t_fout="7th";
		}else if(loopIndex==8){
			t_fout="8th";
		}else if(loopIndex==9){
			t_fout="9th";
		}else if(loopIndex==10){
			t_fout="10th";
		}
		return t_fout;
	}
	public int p_GameOver(){
		if(m_Ending>0){
			// The overlay scales with m_Ending: the dim reaches 0.7 alpha at 28, and the bars and
			// words move 12 per count until they reach 0.45 of the screen height.
			float t_alpha=(float)(m_Ending)/40.0f;
			if(t_alpha>0.7f){
				t_alpha=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_alpha);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			cellY=m_Ending*12;
			if((float)(cellY)>bb_.g_jscrh*0.45f){
				cellY=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(cellY*2),16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-(float)(cellY*2),bb_.g_jscrh*0.55f-8.0f,(float)(cellY*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,(float)(cellY),"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(cellY),"OVER",1.0f,1.0f);
			p_MyNth();
			// loopIndex here is the place p_MyNth just left.
			if(loopIndex>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(cellY)/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(cellY)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if(m_GameMode==10){
			// In play m_Ending counts up; at 90 the mode becomes 2 so the next update records the
			// score, and m_Ending drops to 75, so the fade-out on the menu, 2 per update, takes
			// about 38 updates.
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	public int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Cells are square, sized by the larger of a twelfth of each side, and the grid is as many
		// whole cells as fit, centered. Example: 480 by 320 gives cells of 40 and a 12 by 8 grid.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
		// creditSpread falls from 30 to 0 as m_CreditsIn rises, pulling cells in from outside;
		// alpha and cell size follow m_CreditsIn as well.
		creditSpread=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		float t_dy=0.0f;
		cellX=0;
		while(cellX<=m_credx){
			cellY=0;
			while(cellY<=m_credy){
				float t_dx=0.0f;
				t_dy=0.0f;
				// Offset from the grid center, with values below 1 lowered by one so no row or
				// column has 0 and the two halves move apart equally. Example with 12 columns:
				// column 6 gives -1 and column 7 gives 1; the shift is spread times offset times
				// its size.
				creditOffset=cellX-m_credx/2;
				if(creditOffset<1){
					creditOffset-=1;
				}
				t_dx=(float)(cellX)*t_gw+(float)(creditSpread*creditOffset)*(float)(bb_math.g_Abs(creditOffset))+t_cx;
				t_dx-=t_gz/2.0f;
				creditOffset=cellY-m_credy/2;
				if(creditOffset<1){
					creditOffset-=1;
				}
				t_dy=(float)(cellY)*t_gh+(float)(creditSpread*creditOffset)*(float)(bb_math.g_Abs(creditOffset))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(cellX==0 || cellY==0 || cellX==m_credx || cellY==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				// Inner cells get a grey inset; on the second-to-last row the inset reaches
				// further sideways across the middle columns.
				if(cellX>0 && cellY>0 && cellX<m_credx && cellY<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					creditOffset=2;
					tempWord=2;
					dragActive=4;
					scaleMode=4;
					if(cellY==m_credy-1){
						if(cellX>3 && cellX<m_credx-2){
							creditOffset=-6;
							dragActive=-24;
						}
						if(cellX==m_credx-3){
							dragActive=-4;
						}
					}
					p_Rect((float)(creditOffset)+t_dx,(float)(tempWord)+t_dy,t_gz-(float)(dragActive),t_gz-(float)(scaleMode));
				}
				if(cellX==0 || cellY==0 || cellX==m_credx || cellY==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border color ramps run 0 to 512 across the inner span and clamp at 255, so
					// each saturates halfway; the bottom row uses a 0 to 255 grey ramp. Corner
					// cells keep only the black square, since the colored inset is skipped for
					// them.
					bitIndex=(int)(512.0f/(float)(m_credx-2)*(float)(cellX-1));
					if(bitIndex<0){
						bitIndex=0;
					}
					if(bitIndex>255){
						bitIndex=255;
					}
					dragDelta=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(cellX-1));
					if(dragDelta<0){
						dragDelta=0;
					}
					if(dragDelta>255){
						dragDelta=255;
					}
					parseCursor=(int)(512.0f/(float)(m_credy-2)*(float)(cellY-1));
					if(parseCursor<0){
						parseCursor=0;
					}
					if(parseCursor>255){
						parseCursor=255;
					}
					dragActive=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(cellY-1));
					if(dragActive<0){
						dragActive=0;
					}
					if(dragActive>255){
						dragActive=255;
					}
					dragLast=(int)(255.0f/(float)(m_credx-2)*(float)(cellX-1));
					if(dragLast<0){
						dragLast=0;
					}
					if(dragLast>255){
						dragLast=255;
					}
					if(cellY==0){
						p_SetCol((float)(bitIndex),(float)(dragDelta),0.0f,-3717.0f);
					}
					if(cellX==0){
						p_SetCol(0.0f,(float)(dragActive),(float)(parseCursor),-3717.0f);
					}
					if(cellX==m_credx){
						p_SetCol((float)(dragActive),0.0f,(float)(parseCursor),-3717.0f);
					}
					if(cellY==m_credy){
						p_SetCol((float)(dragLast),(float)(dragLast),(float)(dragLast),-3717.0f);
					}
					creditOffset=8;
					tempWord=8;
					dragActive=16;
					scaleMode=16;
					if(cellX==0 || cellX==m_credx){
						creditOffset=0;
						dragActive=0;
					}
					if(cellY==0 || cellY==m_credy){
						tempWord=0;
						scaleMode=0;
					}
					parseCursor=1;
					if(cellX==0 && cellY==0 || cellX==m_credx && cellY==0){
						parseCursor=0;
					}
					if(cellX==0 && cellY==m_credy || cellX==m_credx && cellY==m_credy){
						parseCursor=0;
					}
					if(parseCursor==1){
						p_Rect((float)(creditOffset)+t_dx,(float)(tempWord)+t_dy,t_gz-(float)(dragActive),t_gz-(float)(scaleMode));
					}
				}
				cellY+=1;
			}
			cellX+=1;
		}
		creditCols=m_credx;
		if(m_Orientation==0){
			creditCols=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(creditSpread*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		float t_fp=0.0f;
		// Text scrolls up 0.3 per update; after each 16 pixels the offset wraps and the center
		// line index advances.
		m_credscrA-=0.3f;
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		creditCount=bb_.g_CreditText.length-1;
		loopIndex=-3;
		while(loopIndex<=4){
			t_fp=bb_math.g_Abs2(((float)(loopIndex*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			rowIndex=(loopIndex+m_credscrB)%creditCount;
			if(rowIndex<0){
				rowIndex=creditCount+rowIndex;
			}
			p_Text(bb_.g_jscrw/2.0f+24.0f,bb_.g_jscrh/2.0f-(float)(creditSpread*24)+(float)(loopIndex*16)+m_credscrA,bb_.g_CreditText[rowIndex],0.8f,0.8f);
			loopIndex=loopIndex+1;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		t_dy=(float)(m_credy-1)*t_gh+(float)(creditSpread*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(creditSpread*6);
		t_dy=1.5f*t_gh+t_cy-(float)(creditSpread*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Corner dials show device size and update rate on the left, virtual size and render rate
		// on the right.
		p_Text(t_dx,t_dy-16.0f," "+String.valueOf(bb_graphics.g_DeviceWidth()),0.8f,0.8f);
		p_Text(t_dx,t_dy," "+String.valueOf(bb_graphics.g_DeviceHeight()),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f," "+String.valueOf(m_fpsua),0.8f,0.8f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(creditSpread*6);
		t_dy=1.5f*t_gh+t_cy-(float)(creditSpread*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f," "+String.valueOf((int)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_dx,t_dy," "+String.valueOf((int)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f," "+String.valueOf(m_fpsra),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(creditSpread*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(creditSpread*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=(m_credx-1.5f)*t_gw+t_cx+(float)(creditSpread*6);
		t_dy=(m_credy-1.5f)*t_gh+t_cy+(float)(creditSpread*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Any press closes the box; m_CreditsIn then counts down in p_OnUpdate, which keeps
		// drawing the box while it fades.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Each entry is a name and a detail joined by '|', which p_BadgeName and p_BadgeDetail split
	 * apart; only number 0 has an entry.
	 */
	public String p_BadgeID(int t_fn){
		String r="";
		if(t_fn==0){
			r="Test Badge|This is a Test Badge which has no purpose.";
		}
		return r;
	}
	public String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		cellY=(int)(m_BadgesScr);
		creditOffset=-1;
		// m_BadgesAimScr is the target scroll, moved 16 per update by keys or 1.5 times a vertical
		// drag right of the frame, and kept at 0 or below; m_BadgesScr moves a sixth of the way to
		// it each update and snaps once within 6.
		if(p_PlayKey(0)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKey(8)!=0){
			m_BadgesAimScr+=16.0f;
		}
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0){
			if(m_mx>bb_.g_jscrw*0.12f){
				dragDelta=m_mwy-m_my;
				m_BadgesAimScr-=(float)(dragDelta)*1.5f;
			}
		}
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		bitIndex=0;
		while(bitIndex<=-1){
			if(cellY>-72 && (float)(cellY)<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[bitIndex]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(cellY+16),p_BadgeName(bitIndex),0.0f,0.0f);
				if(m_Badge[bitIndex]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(cellY+32),bitIndex)!=0){
						creditOffset=bitIndex;
					}
				}
			}
			cellY+=72;
			bitIndex+=1;
		}
		// A badge tapped in the list opens a detail panel with its large image and text.
		if(creditOffset>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(creditOffset));
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(creditOffset),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Like p_LoadImg but with no scale suffix and no size multiplication, so m_imgd holds the
	 * sizes exactly as given.
	 */
	public int p_LoadImgRaw(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file+".png",t_width,t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Pads the number to three digits: 1 loads sfx/001.wav and 95 loads sfx/095.wav; 100 and above
	 * are used as they are.
	 */
	public int p_LoadSFX(int t_fs){
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Loads one asset per update so the spinner keeps moving: each call handles the step in
	 * m_J_Loader and advances it. After step 24 the counter is 25, the next call finds no step and
	 * sets 0, and p_OnUpdate then runs the screens. Step 11 loads nothing, and the asset scale is
	 * recomputed on each call.
	 */
	public int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(m_J_Loader==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
		}else if(m_J_Loader==2){
			p_LoadImg(95,"common/Buttons",64,64,16,1);
		}else if(m_J_Loader==3){
			p_LoadImg(94,"common/dpad",32,32,16,1);
		}else if(m_J_Loader==4){
			p_LoadImg(92,"common/icade",64,64,2,1);
		}else if(m_J_Loader==5){
			p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
		}else if(m_J_Loader==6){
			p_LoadFont(90,"fonts/editundo",7,10);
		}else if(m_J_Loader==7){
			p_LoadSFX(1);
		}else if(m_J_Loader==8){
			p_LoadSFX(95);
		}else if(m_J_Loader==9){
			p_LoadSFX(98);
		}else if(m_J_Loader==10){
			p_LoadSFX(99);
		}else if(m_J_Loader==11){
		}else if(m_J_Loader==12){
			p_LoadImg(98,"logo",256,128,1,1);
		}else if(m_J_Loader==13){
			p_LoadImg(96,"parts",8,8,16,1);
		}else if(m_J_Loader==14){
			p_LoadImg(80,"BadgesA",64,64,64,1);
		}else if(m_J_Loader==15){
			p_LoadImg(1,"pegs",64,64,16,1);
		}else if(m_J_Loader==16){
			p_LoadImg(5,"body",128,128,64,1);
		}else if(m_J_Loader==17){
			p_LoadImg(6,"hat",128,128,64,1);
		}else if(m_J_Loader==18){
			p_LoadImg(7,"top",128,128,64,1);
		}else if(m_J_Loader==19){
			p_LoadImg(8,"pants",128,128,64,1);
		}else if(m_J_Loader==20){
			p_LoadImg(9,"shoes",128,128,64,1);
		}else if(m_J_Loader==21){
			p_LoadSFX(2);
		}else if(m_J_Loader==22){
			p_LoadSFX(3);
		}else if(m_J_Loader==23){
			p_LoadSFX(4);
		}else if(m_J_Loader==24){
			p_LoadSFX(5);
		}else{
			m_J_Loader=0;
		}
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button but tests only touch slot 0; p_OnUpdate uses it at a large scale to drag the
	 * pad while paused.
	 */
	public int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		return (m_tx[t_fn]>t_fx-((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X)*0.5f && m_tx[t_fn]<((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X)*0.5f+t_fx && m_ty[t_fn]>t_fy-((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y)*0.5f && m_ty[t_fn]<((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y)*0.5f+t_fy && m_mdAll>0) ? 1 : 0;
	}
	/**
	 * Each active notice slides in from x -160 at 16 per tick, is fully in after 10 ticks, holds,
	 * slides back out from tick 230 and frees its slot after tick 240. Example: tick 5 gives x
	 * -80, and tick 235 gives -160 + 5*16 = -80. Notices stack upward from the bottom, 34 apart.
	 */
	public int p_ShowBadges(){
		p_ResetDraw();
		tempWord=160;
		bitIndex=0;
		while(bitIndex<=12){
			if(m_BadgeTick[bitIndex]>0){
				m_BadgeTick[bitIndex]=m_BadgeTick[bitIndex]+1;
				cellX=-tempWord+m_BadgeTick[bitIndex]*16;
				if(m_BadgeTick[bitIndex]>240-tempWord/16){
					cellX=-tempWord+(240-m_BadgeTick[bitIndex])*16;
				}
				if(cellX>0){
					cellX=0;
				}
				if(m_BadgeTick[bitIndex]>240){
					m_BadgeTick[bitIndex]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(cellX),bb_.g_jscrh-(float)((bitIndex+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(cellX+16),4.0f+(bb_.g_jscrh-(float)((bitIndex+1)*34)),p_BadgeName(m_BadgeGet[bitIndex]),0.0f,0.0f);
				if(m_BadgeGet[bitIndex]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(cellX+(tempWord-16)),bb_.g_jscrh-(float)((bitIndex+1)*34)+16.0f,(float)(m_BadgeGet[bitIndex]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			bitIndex+=1;
		}
		return 0;
	}
	@Override
	public int p_OnUpdate(){
		// Index 19 is a one-update key hit that the back control p_PlayKey(99) also accepts.
		m_but[19]=bb_input.g_KeyHit(416);
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		// Toggles debug mode, which adds a rate and scale readout here and state logging in p_Load
		// and p_Save.
		if(bb_input.g_KeyHit(121)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		// Same rate measure as p_OnRender, for updates; the credits box shows the average.
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused,((m_Set[5]==1 || m_Set[5]==3) ? 1 : 0));
		}
		m_mwx=m_mx;
		m_mwy=m_my;
		// Pointer positions are divided by the scale from the last render so hit tests work in
		// virtual units.
		m_mx=(int)(bb_input.g_MouseX()/m_scaleX);
		m_my=(int)(bb_input.g_MouseY()/m_scaleY);
		// On a new press the previous position is set to the current one, so a drag starts from
		// zero rather than jumping by the distance moved while released.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		loopIndex=0;
		while(loopIndex<=9){
			// Slots are reset each update so a lifted finger no longer lies inside any button; any
			// finger down also counts as pressed.
			m_td[loopIndex]=0;
			m_tx[loopIndex]=-3717;
			m_ty[loopIndex]=-3717;
			if(bb_input.g_TouchDown(loopIndex)!=0){
				m_td[loopIndex]=1;
				m_tx[loopIndex]=(int)(bb_input.g_TouchX(loopIndex)/m_scaleX);
				m_ty[loopIndex]=(int)(bb_input.g_TouchY(loopIndex)/m_scaleY);
				m_mdAll=1;
			}
			loopIndex=loopIndex+1;
		}
		m_md=bb_input.g_MouseDown(0);
		// The pointer latch clears only when nothing is pressed, which makes a held press act
		// once.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		if(p_PlayKey(0)==0 && p_PlayKey(3)==0 && p_PlayKey(5)==0 && p_PlayKey(8)==0 && p_PlayKey(10)==0 && p_PlayKey(11)==0 && p_PlayKey(12)==0 && p_PlayKey(13)==0 && p_PlayKey(14)==0 && p_PlayKey(15)==0 && p_PlayKey(16)==0 && p_PlayKey(17)==0 && p_PlayKey(99)==0){
			m_kdis=0;
		}
		// Back on the menu closes an open credits or badges box and sets both latches so the same
		// press does not also reach p_Menu.
		if(m_kdis==0 && m_mdis==0 && p_PlayKey(99)!=0){
			if(m_GameMode==1){
				if(m_CreditsOn==1 || m_BadgesOn==1){
					m_CreditsOn=0;
					m_BadgesOn=0;
					m_kdis=1;
					m_mdis=1;
				}
			}
		}
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else if(m_GameMode==2){
				p_LoadMenu();
				m_GameMode=1;
			}else if(m_GameMode==5){
				p_WaitStart(0);
			}else if(m_GameMode==10){
				p_Game();
				p_InGame();
			}else if(m_GameMode==11){
				p_LoadGame();
			}
			// In play the game-over overlay starts once the game ends; on the menu it keeps
			// running so m_Ending counts down and the overlay fades.
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_GameMode==1){
				if(m_CreditsOn==1 || m_CreditsIn>0){
					p_CreditBox();
				}
			}
			// m_CreditsIn moves one step per update between 0 and 30, driving the credits box's
			// fade in and out.
			if(m_CreditsOn==0 && m_CreditsIn>0){
				m_CreditsIn-=1;
			}
			if(m_CreditsOn==1 && m_CreditsIn<30){
				m_CreditsIn+=1;
			}
			if(m_GameMode==1 && m_BadgesOn==1){
				p_BadgesBox();
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter on press and another on release for each button.
			do{
				charCode=bb_input.g_GetChar();
				if(charCode>0){
					String t_letter=String.valueOf((char)(charCode));
					if(t_letter.equals("W") || t_letter.equals("w")){
						m_but[0]=2;
					}else if(t_letter.equals("E") || t_letter.equals("e")){
						m_but[0]=0;
					}else if(t_letter.equals("X") || t_letter.equals("x")){
						m_but[8]=2;
					}else if(t_letter.equals("Z") || t_letter.equals("z")){
						m_but[8]=0;
					}else if(t_letter.equals("A") || t_letter.equals("a")){
						m_but[3]=2;
					}else if(t_letter.equals("Q") || t_letter.equals("q")){
						m_but[3]=0;
					}else if(t_letter.equals("D") || t_letter.equals("d")){
						m_but[5]=2;
					}else if(t_letter.equals("C") || t_letter.equals("c")){
						m_but[5]=0;
					}else if(t_letter.equals("Y") || t_letter.equals("y")){
						m_but[13]=2;
					}else if(t_letter.equals("T") || t_letter.equals("t")){
						m_but[13]=0;
					}else if(t_letter.equals("U") || t_letter.equals("u")){
						m_but[14]=2;
					}else if(t_letter.equals("F") || t_letter.equals("f")){
						m_but[14]=0;
					}else if(t_letter.equals("I") || t_letter.equals("i")){
						m_but[15]=2;
					}else if(t_letter.equals("M") || t_letter.equals("m")){
						m_but[15]=0;
					}else if(t_letter.equals("O") || t_letter.equals("o")){
						m_but[16]=2;
					}else if(t_letter.equals("G") || t_letter.equals("g")){
						m_but[16]=0;
					}else if(t_letter.equals("H") || t_letter.equals("h")){
						m_but[10]=2;
					}else if(t_letter.equals("R") || t_letter.equals("r")){
						m_but[10]=0;
					}else if(t_letter.equals("J") || t_letter.equals("j")){
						m_but[11]=2;
					}else if(t_letter.equals("N") || t_letter.equals("n")){
						m_but[11]=0;
					}else if(t_letter.equals("K") || t_letter.equals("k")){
						m_but[12]=2;
					}else if(t_letter.equals("P") || t_letter.equals("p")){
						m_but[12]=0;
					}else if(t_letter.equals("L") || t_letter.equals("l")){
						m_but[17]=2;
					}else if(t_letter.equals("V") || t_letter.equals("v")){
						m_but[17]=0;
					}
				}
			}while(charCode!=0);
		}
		// Values of 1 from the on-screen pad are cleared here, but the pad is handled after this,
		// so each value it sets is seen by the next update's screen before being cleared; buttons
		// held at 2 stay.
		loopIndex=0;
		while(loopIndex<=18){
			if(m_but[loopIndex]==1){
				m_but[loopIndex]=0;
			}
			loopIndex=loopIndex+1;
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			// Pad settings are clamped to keep it on screen: x and height at least 32 from the
			// edges, size 8 to 25 tenths. Example: size 10 is scale 1, with the arrow buttons 32
			// from the center.
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)(m_Set[10])>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)(m_Set[11])>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0){
				// While paused the pad can be dragged to a new spot and pinched to resize.
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				// Pinch with two fingers: dragDelta is minus the horizontal gap in 16-pixel steps,
				// and each change moves the size the other way, so spreading from 160 to 192 apart
				// (-10 to -12) adds 2. The first update with two fingers only records the gap.
				if(m_td[1]==0){
					dragActive=0;
					dragLast=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					dragDelta=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						dragDelta=m_tx[1]-m_tx[0];
					}
					dragDelta/=16;
					if(dragActive==1){
						m_Set[12]=m_Set[12]-(dragDelta-dragLast);
					}
					dragLast=dragDelta;
					dragActive=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			// Two action buttons mirror the pad's position against the right edge.
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the calibrated level and smoothed by a quarter of the gap each
			// update, snapping once within 0.005; the button at bottom left makes the current
			// reading the new level.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU=m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		// Tilt is zeroed while g_iCadeControls is on.
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1){
			if(m_GameMode!=5){
				p_ResetDraw();
				if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
					p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
				if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
					p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
			}
		}
		// Badge notices are queued last so they draw over everything else.
		p_ShowBadges();
		return 0;
	}
}
