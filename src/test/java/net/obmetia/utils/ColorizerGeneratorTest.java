/*
 * Starts the gradient window on its own thread and checks the screen with java.awt.Robot. The test
 * polls for up to 30 seconds until the lower-left pixel shows the dry colour. It then checks that
 * the middle of the left edge is that colour blended halfway with the temperate one, and that the
 * upper-right area is white.
 */
package net.obmetia.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Robot;

import org.junit.jupiter.api.Test;

class ColorizerGeneratorTest {

	private static boolean near(Color color, int r, int g, int b) {
		// Each channel may differ by up to 4, so small rounding in the rendered gradient still
		// matches.
		return Math.abs(color.getRed() - r) <= 4 && Math.abs(color.getGreen() - g) <= 4 && Math.abs(color.getBlue() - b) <= 4;
	}

	@Test
	void drawsTheGradient() throws Exception {
		Thread window = new Thread(() -> {
			try {
				ColorizerGenerator.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// A daemon thread does not keep the JVM alive, so the test run can end while the window is
		// still open.
		window.setDaemon(true);
		window.start();

		// With no window manager the window sits at the screen's top-left corner, so the screen's
		// row 256 is the window's lowest row, where OpenGL's origin lies.
		Robot robot = new Robot();
		long end = System.currentTimeMillis() + 30000;
		// Polls every 100 ms until the colour appears or the deadline passes; the assertion below
		// then reports a timeout as a failure.
		while (!near(robot.getPixelColor(0, 256), 0x8c, 0xc0, 0x47) && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue(near(robot.getPixelColor(0, 256), 0x8c, 0xc0, 0x47), "dry colour at the lower-left corner");
		Color midLeft = robot.getPixelColor(0, 128);
		// Row 128 is halfway up the window, so each channel is the average of the two colours,
		// e.g. red (140 + 75) / 2 = 107.
		assertTrue(near(midLeft, (0x8c + 0x4b) / 2, (0xc0 + 0xde) / 2, (0x47 + 0x36) / 2), "dry and temperate blended: " + midLeft);
		assertTrue(near(robot.getPixelColor(192, 64), 0xff, 0xff, 0xff), "upper-right half white");
	}
}
