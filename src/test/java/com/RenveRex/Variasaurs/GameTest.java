/*
 * Drives the game headless through GameHost.p_Step and checks c_MyApp's fields after scripted
 * pointer, key and character input. bb_input, bb_audio, bb_graphics and bb_ keep static state
 * across tests, so p_Setup resets it before each test. A test then calls p_Start, or a helper
 * built on it, before any frame. The helpers layer up: p_Frames steps the loop, p_Press, p_Click
 * and p_Key feed bb_input around frames, and p_Play, p_Pick and p_Guess reach a game and enter
 * guesses against a target fixed at 1,2,3,4.
 */
package com.RenveRex.Variasaurs;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the game as GameHost does and drives it through bb_input, one host loop step a frame, at
 * a 320x480 device unless a test resizes it (there one device pixel is one virtual unit).
 */
public class GameTest{
	@Rule
	public TemporaryFolder m_folder=new TemporaryFolder();
	/**
	 * Lives in JUnit's temporary folder, so no test reads a save left by another.
	 */
	File m_state;
	c_MyApp m_app;

	@Before
	public void p_Setup(){
		m_state=new File(m_folder.getRoot(),"state.txt");
		// bb_app reads this property on every load and save, so the game uses this test's file.
		System.setProperty("state.file",m_state.getPath());
		bb_.g_iCadeControls=0;
		bb_.g_DebugMode=0;
		// g_KeyEvent counts a hit only when the key was up, so a key left down by another test
		// would swallow the next press.
		Arrays.fill(bb_input.g_Down,0);
		bb_input.g_EndUpdate();
		// Also empties the typed queue, so iCade letters from one test are never read by the next.
		bb_input.g_DisableKeyboard();
		Arrays.fill(bb_audio.g_ChannelSound,null);
		// Resets the device size that p_ResizeReloadsArtAndKeepsTheDesignSize changes.
		bb_graphics.g_SetDevice(320,480);
	}

	/**
	 * Builds a new app each call; after OnCreate the tests find the saved state loaded, which is
	 * how a second call in one test reads back what OnSuspend wrote.
	 */
	c_MyApp p_Start(){
		bb_.bbMain();
		m_app=(c_MyApp)bb_app.g_App;
		m_app.p_OnCreate();
		return m_app;
	}

	/**
	 * Each step is one update, one clearing of hits and one render, so a hit is seen by exactly
	 * one update.
	 */
	void p_Frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			GameHost.p_Step();
		}
	}

	/** Starts the app and waits for the loader and the menu's slide-in. */
	void p_Menu(){
		p_Start();
		p_Frames(60);
	}

	/**
	 * The pointer moves before the button goes down, so the update that sees the hit reads the new
	 * position; the button stays down, which tests use to hold a press.
	 */
	void p_Press(float t_x,float t_y){
		bb_input.g_MouseMove(t_x,t_y);
		bb_input.g_KeyEvent(1,1);
		p_Frames(1);
	}

	/**
	 * The frame after the release lets the game see the button come up; in the menu the release is
	 * what starts a game.
	 */
	void p_Click(float t_x,float t_y){
		p_Press(t_x,t_y);
		bb_input.g_KeyEvent(1,0);
		p_Frames(1);
	}

	/**
	 * Press and release take a frame each: the key is hit and down in one update and up in the
	 * next.
	 */
	void p_Key(int t_key){
		bb_input.g_KeyEvent(t_key,1);
		p_Frames(1);
		bb_input.g_KeyEvent(t_key,0);
		p_Frames(1);
	}

	/** Starts a game of the type from the menu and sets the target to 1,2,3,4. */
	void p_Play(int t_type){
		p_Menu();
		// Type buttons are 96 apart from y 216: type 1 at 216, type 2 at 312, type 3 at 408.
		p_Click(96,120+96*t_type);
		p_Frames(1);
		// Replaces the target the game picked, so each test knows its pegs and scores in advance.
		m_app.m_GameTarget=new int[]{1,2,3,4};
	}

	/** Clicks the grid boxes of the four parts (1 to 9). */
	void p_Pick(int... t_parts){
		for(int t_part:t_parts){
			// Boxes are 60 apart in a 3x3 grid from (100,300): part 1 at (100,300), part 5 at
			// (160,360), part 9 at (220,420).
			p_Click(100+60*((t_part-1)%3),300+60*((t_part-1)/3));
		}
	}

	/** Picks the four parts, then waits out the reveal. */
	void p_Guess(int... t_parts){
		p_Pick(t_parts);
		// 121 frames bring a game that is not over back to stage 1, ready for the next guess.
		p_Frames(121);
	}

	String[] p_SavedState() throws Exception{
		// The state file is fields separated by |; String.split drops any trailing empty fields.
		return new String(Files.readAllBytes(m_state.toPath()),"UTF-8").split("\\|");
	}

	boolean p_Silent(){
		// True only when no channel holds a sound; the bb_audio stub keeps a played sound on its
		// channel until it is stopped.
		return Arrays.stream(bb_audio.g_ChannelSound).allMatch(t_s->t_s==null);
	}

	@Test
	public void p_StartLoadsArtAndShowsTheMenu(){
		p_Start();
		assertEquals(1,m_app.m_J_Loader);
		// The loader runs exactly 25 frames: still above 0 after 24, then 0 with the menu (mode 1)
		// after the 25th.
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

	@Test
	public void p_MenuStartsTheChosenGameType(){
		p_Menu();
		// Holding the type 3 button shows mode 11; only the release starts the game in mode 10.
		p_Press(96,408);
		assertEquals(11,m_app.m_GameMode);
		bb_input.g_KeyEvent(1,0);
		p_Frames(1);
		assertEquals(10,m_app.m_GameMode);
		assertEquals(3,m_app.m_GameType);
		// A new app on its menu: key 38 picks type 1, then 40 and 39 step it to 3, and Enter
		// starts it.
		p_Menu();
		p_Key(38);
		assertEquals(1,m_app.m_GameType);
		p_Key(40);
		p_Key(39);
		assertEquals(3,m_app.m_GameType);
		p_Key(13);
		assertEquals(10,m_app.m_GameMode);
		assertEquals(3,m_app.m_GameType);
	}

	@Test
	public void p_AGuessIsScoredIntoPegsWithTheirSounds(){
		p_Play(1);
		p_Guess(2,1,3,9);
		assertArrayEquals(new int[]{2,1,3,9},Arrays.copyOf(m_app.m_Guess,4));
		// Pegs list exact matches (7) first, then right parts in the wrong slot (3), then misses
		// (8): against 1,2,3,4 the 3 is exact, 2 and 1 are misplaced, and 9 misses.
		assertArrayEquals(new int[]{7,3,3,8},Arrays.copyOf(m_app.m_Pegs,4));
		assertEquals(1,m_app.m_GuessTo);
		assertEquals(1,m_app.m_GameStage);
		// Each peg plays its own sound: sfx 2 for exact, sfx 1 for misplaced, sfx 3 for a miss.
		int[] t_sounds={2,1,1,3};
		for(int t_i=0;t_i<4;t_i++){
			// m_LChan is the channel used last of 24, and +21 steps back three mod 24: with
			// m_LChan 1 the pegs sounded on 22, 23, 0 and 1.
			assertSame(m_app.m_sfx[t_sounds[t_i]],bb_audio.g_ChannelSound[m_app.m_chan[(m_app.m_LChan+21+t_i)%24]]);
		}
	}

	@Test
	public void p_WinScoresBySquareAndLosingScoresZero(){
		p_Play(2);
		p_Guess(9,9,9,9);
		// A type 2 win on the second guess scores 121, 11 squared; a type 1 win on the first guess
		// scores 256, 16 squared, as the next test shows.
		p_Guess(1,2,3,4);
		assertEquals(10,m_app.m_GameStage);
		assertEquals(121,m_app.m_Score);
		p_Play(3);
		// Seven wrong type 3 guesses keep the game at stage 1; the eighth loses it, with stage 12
		// and a score of 0.
		for(int t_i=0;t_i<7;t_i++){
			p_Guess(1,1,1,1);
		}
		assertEquals(1,m_app.m_GameStage);
		p_Guess(1,1,1,1);
		assertEquals(12,m_app.m_GameStage);
		assertEquals(0,m_app.m_Score);
	}

	@Test
	public void p_GameOverRecordsTheScoreAndReturnsToTheMenu() throws Exception{
		p_Play(1);
		p_Guess(1,2,3,4);
		assertEquals(256,m_app.m_Score);
		// 240 frames start the ending while play mode 10 is still on; 100 more record the score
		// and return to the menu.
		p_Frames(240);
		assertTrue(m_app.m_Ending>0);
		assertEquals(10,m_app.m_GameMode);
		p_Frames(100);
		assertEquals(1,m_app.m_GameMode);
		// Type 1 records into High[0] (top ten) and High[30] (last ten), as type 2 uses 10 and 40;
		// the saved line carries the score at fields 35 and 36.
		assertEquals(256,m_app.m_High[0]);
		assertEquals(256,m_app.m_High[30]);
		String[] t_saved=p_SavedState();
		assertEquals("256",t_saved[35]);
		assertEquals("256",t_saved[36]);
	}

	@Test
	public void p_SavedProgressLoadsIntoANewApp(){
		p_Start();
		m_app.m_Set[10]=100;
		m_app.m_Set[12]=20;
		m_app.m_Badge[31]=true;
		m_app.m_Badge[100]=true;
		m_app.m_High[5]=42;
		m_app.m_High[47]=7;
		// OnSuspend writes the file; the next p_Start builds a new app that reads it back.
		m_app.p_OnSuspend();
		p_Start();
		assertEquals(100,m_app.m_Set[10]);
		assertEquals(20,m_app.m_Set[12]);
		// Set[5] was never changed here, so it loads with its default of 1.
		assertEquals(1,m_app.m_Set[5]);
		assertTrue(m_app.m_Badge[31] && m_app.m_Badge[100] && !m_app.m_Badge[30]);
		assertEquals(42,m_app.m_High[5]);
		assertEquals(7,m_app.m_High[47]);
	}

	@Test
	public void p_PauseMenuOpensResumesMovesFocusAndQuits(){
		p_Play(1);
		// The button at (16,16) pauses; after the 15-frame slide-in, a click at y m_PausedIn
		// resumes, and 20 frames close the menu.
		p_Click(16,16);
		assertEquals(1,m_app.m_Paused);
		p_Frames(15);
		p_Click(160,m_app.m_PausedIn);
		p_Frames(20);
		assertEquals(0,m_app.m_Paused);
		p_Key(27);
		assertEquals(1,m_app.m_Paused);
		assertEquals(0,m_app.m_PausedMenu);
		p_Frames(15);
		// Focus runs from -1 to 1; left from 0 gives -1, and Enter on -1 ends the game:
		// m_EndofGame 1, pause closed, menu after 100 frames.
		p_Key(37);
		assertEquals(-1,m_app.m_PausedMenu);
		p_Key(39);
		p_Key(39);
		assertEquals(1,m_app.m_PausedMenu);
		p_Key(37);
		p_Key(37);
		p_Key(13);
		assertEquals(1,m_app.m_EndofGame);
		assertEquals(0,m_app.m_Paused);
		p_Frames(100);
		assertEquals(1,m_app.m_GameMode);
	}

	@Test
	public void p_SoundButtonTurnsEffectsOffAndOn(){
		p_Menu();
		// Clears what the menu's 60 frames played, so p_Silent sees only sounds played after the
		// toggle.
		Arrays.fill(bb_audio.g_ChannelSound,null);
		// (160,32) toggles effects; with Set[5] at 0 the type change below plays nothing.
		p_Click(160,32);
		assertEquals(0,m_app.m_Set[5]);
		p_Key(40);
		assertEquals(3,m_app.m_GameType);
		assertTrue(p_Silent());
		p_Click(160,32);
		assertEquals(1,m_app.m_Set[5]);
		// Turning effects back on plays sfx 98 on the channel used last.
		assertSame(m_app.m_sfx[98],bb_audio.g_ChannelSound[m_app.m_chan[m_app.m_LChan]]);
	}

	@Test
	public void p_ICadeLettersHoldButtonsAndStopCountingAsKeys(){
		p_Menu();
		// (282,38) turns iCade on; bb_input drops characters unless the keyboard is enabled, so
		// the letters below reach the game only in this mode.
		p_Click(282,38);
		assertEquals(1,bb_.g_iCadeControls);
		// 'x' holds a button: after 10 frames but[8] reads 2 and the type has moved to 3; 'z'
		// releases it.
		bb_input.g_CharEvent('x');
		p_Frames(10);
		assertEquals(2,m_app.m_but[8]);
		assertEquals(3,m_app.m_GameType);
		bb_input.g_CharEvent('z');
		p_Frames(2);
		assertEquals(0,m_app.m_but[8]);
		// 'w' and 'e' in the same frame change nothing; a frame apart they press and release the
		// button that moves the type to 2.
		bb_input.g_CharEvent('w');
		bb_input.g_CharEvent('e');
		p_Frames(2);
		assertEquals(3,m_app.m_GameType);
		bb_input.g_CharEvent('w');
		p_Frames(2);
		bb_input.g_CharEvent('e');
		p_Frames(2);
		assertEquals(2,m_app.m_GameType);
		// With iCade on, key 83 no longer moves the type, while key 40 still does.
		p_Key(83);
		assertEquals(2,m_app.m_GameType);
		p_Key(40);
		assertEquals(3,m_app.m_GameType);
	}

	@Test
	public void p_CreditsOpenAndCloseByPressOrBackKey(){
		p_Menu();
		// (250,440) opens the credits, and m_CreditsIn counts up by one a frame; a click at
		// (160,240) or key 27 closes them, leaving the mode at 1.
		p_Click(250,440);
		assertEquals(1,m_app.m_CreditsOn);
		p_Frames(30);
		assertEquals(30,m_app.m_CreditsIn);
		p_Click(160,240);
		assertEquals(0,m_app.m_CreditsOn);
		p_Click(250,440);
		assertEquals(1,m_app.m_CreditsOn);
		p_Key(27);
		assertEquals(0,m_app.m_CreditsOn);
		assertEquals(1,m_app.m_GameMode);
	}

	@Test
	public void p_SuspendInPlayPausesAndSaves(){
		p_Play(1);
		// Suspends in the middle of the reveal, 10 frames after the fourth pick.
		p_Pick(1,2,3,4);
		p_Frames(10);
		m_app.p_OnSuspend();
		assertEquals(1,m_app.m_Paused);
		// Suspending pauses with m_PausedIn at 240, drops the update rate to 5 (GameHost's timer
		// reads the rate after each step), and writes the state file.
		assertEquals(240,m_app.m_PausedIn);
		assertEquals(5,bb_app.g_UpdateRate);
		assertTrue(m_state.length()>0);
		m_app.p_OnResume();
		// Resume brings the rate back to 60 within a frame but leaves the pause on; the reveal
		// still ends in a win, stage 10.
		p_Frames(1);
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,m_app.m_Paused);
		p_Frames(120);
		assertEquals(10,m_app.m_GameStage);
	}

	@Test
	public void p_BackKeyOnTheMenuAndWindowCloseEndTheGame(){
		// Key 27 on the menu, and key 432, which GameHost sends when the window closes, both end
		// the game with an ErrorException that has an empty message; GameHost turns that into exit
		// code 0.
		for(int t_key:new int[]{27,432}){
			p_Menu();
			bb_input.g_KeyEvent(t_key,1);
			try{
				p_Frames(1);
				fail("key "+t_key);
			}catch(bb_std_lang.ErrorException t_end){
				assertEquals("",t_end.getMessage());
			}
			// g_Down is static, so without this release the next iteration's press would count no
			// hit.
			bb_input.g_KeyEvent(t_key,0);
		}
	}

	@Test
	public void p_ResizeReloadsArtAndKeepsTheDesignSize(){
		p_Menu();
		// A new device size restarts the loader on the next frame and keeps the virtual height at
		// 480.
		bb_graphics.g_SetDevice(1000,700);
		p_Frames(1);
		assertEquals(1,m_app.m_J_Loader);
		assertTrue(bb_.g_jscrw>=320.0f && bb_.g_jscrh==480.0f);
		p_Frames(25);
		assertEquals(0,m_app.m_J_Loader);
		// imgd[97*3] is 64 on this device and 32 on 480x480, so the loaded art follows the device
		// size.
		assertEquals(64,m_app.m_imgd[97*3]);
		bb_graphics.g_SetDevice(480,480);
		p_Frames(26);
		assertEquals(32,m_app.m_imgd[97*3]);
		assertEquals(480.0f,bb_.g_jscrw,0.0f);
		assertEquals(480.0f,bb_.g_jscrh,0.0f);
		p_Click(96,336);
		p_Frames(1);
		// At 480 wide the board sits 80 units right of its 320-wide place: part 9's box moves from
		// (220,420) to (300,420).
		p_Click(300,420);
		assertEquals(9,m_app.m_Guess[0]);
	}

	@Test
	public void p_OnScreenPadActsInPlayAndMovesWhilePaused(){
		p_Play(1);
		// The pad's default centre is (64,416): x from Set[10] 64 and y 480-64 from Set[11];
		// pressing left of it at (32,416) holds but[3], which p_PlayKey(3) reports.
		p_Press(32,416);
		assertEquals(1,m_app.m_but[3]);
		assertEquals(1,m_app.p_PlayKey(3));
		bb_input.g_KeyEvent(1,0);
		p_Frames(1);
		assertEquals(0,m_app.m_but[3]);
		p_Click(16,16);
		p_Frames(15);
		// In the pause menu, (280,392) sets m_PausedMove to -1.
		p_Click(280,392);
		assertEquals(-1,m_app.m_PausedMove);
		p_Frames(20);
		p_Click(16,16);
		p_Frames(15);
		p_Press(64,416);
		// Dragging the pad from (64,416) to (40,380) stores x 40 in Set[10] and 480-380, which is
		// 100, in Set[11].
		bb_input.g_MouseMove(40,380);
		p_Frames(1);
		assertEquals(40,m_app.m_Set[10]);
		assertEquals(100,m_app.m_Set[11]);
	}

	@Test
	public void p_TiltCalibrationAndDebugToggle(){
		p_Menu();
		// The stub's accelerometer reads 0, so m_J_AX becomes 0 minus the level: -0.5.
		m_app.m_J_AX_Level=0.5f;
		p_Frames(1);
		assertEquals(-0.5f,m_app.m_J_AX,0.0f);
		// (24,456) sets the level to 0 here, which brings m_J_AX back to 0.
		p_Click(24,456);
		assertEquals(0.0f,m_app.m_J_AX_Level,0.0f);
		assertEquals(0.0f,m_app.m_J_AX,0.0f);
		// Each press of key 121 toggles bb_.g_DebugMode.
		p_Key(121);
		assertEquals(1,bb_.g_DebugMode);
		p_Key(121);
		assertEquals(0,bb_.g_DebugMode);
	}

	@Test
	public void p_DraggingTheGuessStripScrollsIt(){
		p_Play(1);
		int t_before=m_app.m_ScrollBar;
		p_Press(160,236);
		// Dragging the strip at y 236 by 40 units moves m_ScrollBar by 60.
		bb_input.g_MouseMove(200,236);
		p_Frames(1);
		assertEquals(t_before+60,m_app.m_ScrollBar);
	}

	@Test
	public void p_ScoringCountsExactFirstAndEachSlotOnce(){
		p_Play(1);
		// Each case is target, guess, then pegs. In 1,1,1,2 against 2,1,1,1, slots 2 and 3 match
		// exactly, and the guess's 2 and last 1 pair with the target's 2 and first 1, giving
		// 7,7,3,3. In 1,2,3,4 against 4,4,4,4, one exact 4 uses the target's only 4, so the rest
		// miss.
		int[][] t_cases={
			{1,2,3,4, 2,1,3,9, 7,3,3,8},
			{5,5,5,5, 5,1,1,1, 7,8,8,8},
			{1,1,1,2, 2,1,1,1, 7,7,3,3},
			{1,1,2,2, 2,2,1,1, 3,3,3,3},
			{1,2,3,4, 4,4,4,4, 7,8,8,8}};
		for(int[] t_case:t_cases){
			m_app.m_GameTarget=Arrays.copyOfRange(t_case,0,4);
			System.arraycopy(t_case,4,m_app.m_Guess,0,4);
			// Stage 2 makes the next frame score m_Guess at once, with no picks or reveal.
			m_app.m_GameStage=2;
			p_Frames(1);
			assertArrayEquals(Arrays.toString(t_case),Arrays.copyOfRange(t_case,8,12),Arrays.copyOf(m_app.m_Pegs,4));
		}
	}

	@Test
	public void p_HighScoresInsertAboveTiesAndLastTenShifts(){
		p_Menu();
		// Type 2 keeps its top ten at High[10..19] and its last ten at High[40..49]; mode 2
		// records m_Score on the next frame and returns to the menu.
		m_app.m_GameType=2;
		int[] t_top={100,64,9,0,0,0,0,0,0,0};
		System.arraycopy(t_top,0,m_app.m_High,10,10);
		for(int t_i=0;t_i<10;t_i++){
			m_app.m_High[40+t_i]=t_i+1;
		}
		m_app.m_Score=64;
		m_app.m_GameMode=2;
		p_Frames(1);
		assertEquals(1,m_app.m_GameMode);
		// The 64 goes in beside the equal 64 and pushes 9 down; the last-ten list takes 64 in
		// front and drops its oldest entry, 10.
		assertArrayEquals(new int[]{100,64,64,9,0,0,0,0,0,0},Arrays.copyOfRange(m_app.m_High,10,20));
		assertArrayEquals(new int[]{64,1,2,3,4,5,6,7,8,9},Arrays.copyOfRange(m_app.m_High,40,50));
		System.arraycopy(new int[]{100,90,80,70,60,50,40,30,20,10},0,m_app.m_High,10,10);
		m_app.m_Score=55;
		m_app.m_GameMode=2;
		p_Frames(1);
		// 55 lands between 60 and 50, and the lowest score, 10, falls off.
		assertArrayEquals(new int[]{100,90,80,70,60,55,50,40,30,20},Arrays.copyOfRange(m_app.m_High,10,20));
		m_app.m_Score=5;
		m_app.m_GameMode=2;
		p_Frames(1);
		// 5 is below the whole top ten, which stays as it was, but 5 still heads the last ten.
		assertEquals(20,m_app.m_High[19]);
		assertEquals(5,m_app.m_High[40]);
	}

	@Test
	public void p_LoadRestoresOnlyTheBlocksWithABadChecksum() throws Exception{
		p_Start();
		// With no file, Set[10..12] start at 64, 64, 10.
		assertArrayEquals(new int[]{64,64,10},Arrays.copyOfRange(m_app.m_Set,10,13));
		m_app.m_Set[3]=7;
		m_app.m_Set[5]=0;
		m_app.m_Badge[2]=true;
		m_app.m_High[0]=11;
		m_app.m_High[10]=22;
		m_app.m_High[20]=33;
		m_app.p_OnSuspend();
		String[] t_good=p_SavedState();
		// Changing field 25 resets the Set values (Set[3] to 0, Set[5] to 1) but keeps High[0];
		// changing field 55 resets High[0] to 0 but keeps Set. Badge[2], High[10] and High[20]
		// survive both.
		for(int t_bad:new int[]{25,55}){
			String[] t_line=t_good.clone();
			t_line[t_bad]="1";
			// The line is written back with a closing | after the last field, since split in
			// p_SavedState dropped any trailing empty field.
			Files.write(m_state.toPath(),(String.join("|",t_line)+"|").getBytes("UTF-8"));
			p_Start();
			assertTrue(m_app.m_Badge[2]);
			assertEquals(22,m_app.m_High[10]);
			assertEquals(33,m_app.m_High[20]);
			assertEquals(t_bad==25 ? 0 : 7,m_app.m_Set[3]);
			assertEquals(t_bad==25 ? 1 : 0,m_app.m_Set[5]);
			assertEquals(t_bad==25 ? 11 : 0,m_app.m_High[0]);
		}
		// Field 34 set to 5 clears only Badge[2], leaving Set[3] and High[0] as saved.
		t_good[34]="5";
		Files.write(m_state.toPath(),(String.join("|",t_good)+"|").getBytes("UTF-8"));
		p_Start();
		assertFalse(m_app.m_Badge[2]);
		assertEquals(7,m_app.m_Set[3]);
		assertEquals(11,m_app.m_High[0]);
	}
}
