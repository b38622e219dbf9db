/*
 * Drives the LantaZo MIDlet headlessly through MicroEmulator, with one MIDlet and its Game canvas
 * started once and shared by every test through static fields. Before each test, backToMenu
 * returns the game to the start menu, so each test begins there. The helpers call the canvas's own
 * key and pointer handlers directly, then poll the static M.GameScreen or read Game fields. Some
 * tests skip the input path and set Game fields before calling GameLogic once, to reach a precise
 * state.
 */
package LantaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.cldc.sensor.Connection;

// The jobs of ../shared/JOBS.md, played on the MIDlet as MicroEmulator runs it; Exit runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
	static LantaZo_2 midlet;
	static Game g;
	/**
	 * True only if the splash was still up right after launch, with splashSeconds under 3.
	 */
	static boolean splashFirst;

	@BeforeClass
	public static void startMIDlet() throws Exception
	{
		// Runs a resizable 240x320 device on the system class loader, so the test reaches the same
		// classes as the MIDlet.
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320",
				"LantaZo.LantaZo_2" });
		midlet = (LantaZo_2) MIDletBridge.getCurrentMIDlet();
		g = midlet.g;
		splashFirst = g.splashSeconds < 3;
		// Waits up to 100 × 100 ms, or 10 s, for the splash to count to 3.
		for (int i = 0; i < 100 && g.splashSeconds < 3; i++)
			Thread.sleep(100);
	}

	@Before
	public void backToMenu() throws Exception
	{
		// A pause left over from job07 would otherwise hold the next test.
		g.checkpause = false;
		if (M.GameScreen != M.GameStart && M.GameScreen != M.GameRetry2Start)
			g.keyPressed(-7);
		waitFor(M.GameStart);
	}

	static void waitFor(int screen) throws Exception
	{
		// Polls for up to 600 × 100 ms, or 60 s, and then fails the test if the screen was never
		// reached.
		for (int i = 0; i < 600 && M.GameScreen != screen; i++)
			Thread.sleep(100);
		assertEquals(screen, M.GameScreen);
	}

	static void key(int action)
	{
		// Maps a Canvas game action to this device's key code, so the test does not depend on the
		// key layout.
		g.keyPressed(g.getKeyCode(action));
	}

	static void tap(int x, int y)
	{
		g.pointerPressed(x, y);
		g.pointerReleased(x, y);
	}

	static void select(int item)
	{
		// Presses RIGHT at most 7 times, which covers all six menu items, since the selection
		// wraps (LEFT from 1 gives 6).
		for (int i = 0; i < 7 && g.selselect != item; i++)
			key(Canvas.RIGHT);
		assertEquals(item, g.selselect);
	}

	static void startRound() throws Exception
	{
		select(1);
		key(Canvas.FIRE);
		waitFor(M.GamePlay);
	}

	static int ballXAfterFrames() throws Exception
	{
		// Lets about 300 ms of frames run on the game's own thread before the ball's x is read.
		Thread.sleep(300);
		return g.Player.x;
	}

	static void giftUnderBall(int gift)
	{
		// Parks every sweet far below the screen at 10 × mMaxY, so only sweet 0 can touch the
		// ball.
		for (int i = 0; i < g.totalSweet; i++)
			g.mSweet[i].setSweet(0, 10 * g.mMaxY, 20, true);
		g.mSweet[0].setSweet(100, g.mMaxY / 2, gift, false);
		// Centres the ball over sweet 0: with a 60 px strip and a 20 px ball, x = 100 + (60 − 20)
		// / 2 = 120.
		g.Player.x = 100 + (g.mImg_strip.getWidth() - g.mImg_BallJump[0].getWidth()) / 2;
		// Puts the ball's bottom edge on the sweet's top.
		g.Player.y = g.mMaxY / 2 - g.mImg_BallJump[0].getHeight();
		g.counter = 0;
		g.speedCounter = 50;
		g.GameLogic();
		// Gift 20 after one GameLogic call shows the sweet's gift was taken.
		assertEquals(20, g.mSweet[0].gift);
	}

	@Test
	public void job01StartShowsSplashThenMenu() throws Exception
	{
		assertTrue(splashFirst);
		assertTrue(VservManager.startMainApp);
		assertSame(g, Display.getDisplay(midlet).getCurrent());
		assertEquals(M.GameStart, M.GameScreen);
		float snowY = g.mSnow[0].y;
		Thread.sleep(300);
		// The snow keeps falling on the menu.
		assertTrue(g.mSnow[0].y != snowY);
	}

	@Test
	public void job02MenuByKeysAndTaps() throws Exception
	{
		select(1);
		key(Canvas.DOWN);
		assertEquals(2, g.selselect);
		key(Canvas.DOWN);
		// DOWN from 2 jumps to 4, and UP from 4 goes back to 2.
		assertEquals(4, g.selselect);
		key(Canvas.UP);
		assertEquals(2, g.selselect);
		key(Canvas.UP);
		assertEquals(1, g.selselect);
		key(Canvas.LEFT);
		assertEquals(6, g.selselect);
		// Picks a point 6 px inside the left edge of the score icon: pressing selects item 5, and
		// releasing opens it.
		int x = g.scoreX - g.mImg_score[0].getWidth() + 6, y = g.iconY;
		g.pointerPressed(x, y);
		assertEquals(5, g.selselect);
		g.pointerReleased(x, y);
		assertEquals(M.GameHightScore, M.GameScreen);
	}

	@Test
	public void job03GiftRulesWatchSpeedFruitBombLastLife() throws Exception
	{
		g.gameReset();
		// Zero tilt, so only the gift moves the ball.
		g.acx = 0;
		giftUnderBall(0);
		assertEquals(M.xIncFast, g.s);
		giftUnderBall(1);
		assertEquals(M.xIncSlow, g.s);
		int score = g.score;
		giftUnderBall(4);
		assertEquals(score + 150, g.score);
		assertEquals(g.mMaxY / 2, g.msg[2].y);
		assertEquals(4, g.msg[2].pos);
		// With 2 lives, a bomb (gift 6) costs one life and the screen stays put; with the last
		// life, the game ends.
		g.life = 2;
		giftUnderBall(6);
		assertEquals(1, g.life);
		assertEquals(0, g.blastCount);
		assertEquals(M.GameStart, M.GameScreen);
		giftUnderBall(6);
		assertEquals(0, g.life);
		assertEquals(M.GameOver, M.GameScreen);
		g.gameReset();
	}

	@Test
	public void job03PlayRoundSteerScoreAndGameOver() throws Exception
	{
		startRound();
		assertEquals(M.Life, g.life);
		key(Canvas.RIGHT);
		int x = g.Player.x;
		assertTrue(ballXAfterFrames() > x);
		key(Canvas.LEFT);
		x = g.Player.x;
		assertTrue(ballXAfterFrames() < x);
		int score = g.score;
		Thread.sleep(1000);
		assertTrue(g.score > score);
		// Without input, the ball is left to fall until the game ends.
		waitFor(M.GameOver);
	}

	@Test
	public void job03RoundEndsOnTopPinsAndOffTheBottom()
	{
		g.gameReset();
		g.Player.y = g.mImg_toppins.getHeight() - g.mMaxY;
		g.GameLogic();
		assertEquals(M.GameOver, M.GameScreen);
		g.gameReset();
		g.Player.y = 2 * g.mMaxY;
		g.GameLogic();
		assertEquals(M.GameOver, M.GameScreen);
		g.gameReset();
	}

	@Test
	public void job04TiltSteersTheBall() throws Exception
	{
		startRound();
		// Negative x tilt steers right and positive x tilt steers left, with z near 9.8 as
		// gravity.
		Connection.tilt(-0.5, 0, 9.8);
		int x = g.Player.x;
		assertTrue(ballXAfterFrames() > x);
		Connection.tilt(0.5, 0, 9.8);
		x = g.Player.x;
		assertTrue(ballXAfterFrames() < x);
	}

	@Test
	public void job05HighScoreStoredAndShown() throws Exception
	{
		startRound();
		// Beats the stored best by 1000, so this score must become the new record.
		g.score += g.readRecords1() + 1000;
		waitFor(M.GameOver);
		Thread.sleep(300);
		RecordStore rs = RecordStore.openRecordStore(Game.WIN_REC_STORE, false);
		byte[] last = rs.getRecord(rs.getNumRecords());
		// The last record holds the score as decimal text.
		assertEquals("" + g.score, new String(last));
		key(Canvas.FIRE);
		waitFor(M.GameStart);
		select(5);
		key(Canvas.FIRE);
		assertEquals(M.GameHightScore, M.GameScreen);
		assertEquals(Integer.parseInt(new String(last)), g.readRecords1());
	}

	@Test
	public void job05LowerScoreKeepsHighScore()
	{
		int high = g.readRecords1();
		g.score = high + 7;
		g.WinnerRes("" + g.score);
		assertEquals(high + 7, g.readRecords1());
		g.score = 1;
		// A lower score leaves the stored best as it was.
		g.WinnerRes("1");
		assertEquals(high + 7, g.readRecords1());
		g.gameReset();
	}

	@Test
	public void job06RetryAndLeaveRound() throws Exception
	{
		startRound();
		g.life = 3;
		// Leaving mid-round restores the starting lives and clears the score.
		g.keyPressed(-7);
		waitFor(M.GameStart);
		assertEquals(M.Life, g.life);
		assertEquals(0, g.score);
		startRound();
		waitFor(M.GameOver);
		tap(g.mMaxX / 2, g.mMaxY - 2);
		waitFor(M.GameStart);
	}

	@Test
	public void job07PauseAndResume() throws Exception
	{
		startRound();
		g.keyPressed(-6);
		assertTrue(g.checkpause);
		Thread.sleep(200);
		// Read after 200 ms, so the counter has settled; it must not move while paused.
		int counter = g.counter;
		Thread.sleep(500);
		assertEquals(counter, g.counter);
		tap(2, g.mMaxY - 2);
		assertTrue(!g.checkpause);
		Thread.sleep(500);
		assertTrue(g.counter > counter);

		// Pausing the app also sets checkpause, and startApp alone does not resume play: a tap
		// does.
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		assertTrue(g.checkpause);
		MIDletBridge.getMIDletAccess(midlet).startApp();
		Thread.sleep(200);
		counter = g.counter;
		Thread.sleep(500);
		assertEquals(counter, g.counter);
		tap(g.mMaxX / 2, g.mMaxY / 2);
		Thread.sleep(500);
		assertTrue(g.counter > counter);
	}

	@Test
	public void job08HelpAndAbout() throws Exception
	{
		select(2);
		key(Canvas.FIRE);
		assertEquals(M.GameAboutus, M.GameScreen);
		key(Canvas.FIRE);
		assertEquals(M.GameStart, M.GameScreen);
		select(3);
		key(Canvas.FIRE);
		assertEquals(M.GameHelp, M.GameScreen);
		tap(g.mMaxX / 2, g.mMaxY - 2);
		assertEquals(M.GameStart, M.GameScreen);
	}

	@Test
	public void job09SoundToggles() throws Exception
	{
		for (int i = 0; i < 4; i++)
			assertEquals("audio/mpeg", g.soundplay[i].getContentType());
		select(4);
		// FIRE on item 4 toggles soundSel from 1 to 0, and mp3play is tried in each state.
		key(Canvas.FIRE);
		assertEquals(1, g.soundSel);
		g.mp3play(0);
		key(Canvas.FIRE);
		assertEquals(0, g.soundSel);
		g.mp3play(0);
	}

	@Test
	public void job10ExitEndsTheMIDlet() throws Exception
	{
		select(6);
		key(Canvas.FIRE);
		Thread.sleep(300);
		// A different current MIDlet means Exit destroyed this one.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
