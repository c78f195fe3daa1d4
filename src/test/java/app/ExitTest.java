/*
 * Selects Exit by wrapping up from Play, then waits for the MIDlet to end.
 */
package app;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitEndsTheMidlet() {
		Phone.start();
		Phone.press(Phone.UP, Phone.SELECT);
		Phone.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
	}
}
