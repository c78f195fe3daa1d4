package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartMidletTest {
	static GameCanvas2 menu;

	@BeforeClass
	public static void start() {
		menu = Phone.start();
	}

	@Test
	public void splashHandsOverToTheMainMenu() {
		assertSame(menu, Phone.screen());
		assertArrayEquals(new String[] {"Play", "Score", "About", "Help", "Exit"}, menu.menu.items);
	}
}
