/*
 * Opens a 257 by 257 GLFW window and redraws it each frame with two fixed-function OpenGL
 * triangles whose per-vertex colors OpenGL blends across each face, giving a gradient between four
 * preset colors, until the window is closed.
 */
package net.obmetia.utils;

import net.minecraft.core.util.helper.Color;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

public class ColorizerGenerator {


	private static float getFloatColor(int color) {
		// Maps an 8-bit channel to OpenGL's 0..1 range: 255 gives 1.0 and 0 gives 0.0.
		return color / 255.0f;
	}

	static int colorColdI = 0x85be9e;
	static int colorMidI = 0x82c96f;
	static int colorTemperateI = 0x4bde36;
	static int colorDryI = 0x8cc047;

	static Color colorCold = new Color().setARGB(colorColdI);
	static Color colorMid = new Color().setARGB(colorMidI);
	static Color colorTemperate = new Color().setARGB(colorTemperateI);
	static Color colorDry = new Color().setARGB(colorDryI);

	private static void drawVertex(Color color) {
		glColor3d(getFloatColor(color.getRed()), getFloatColor(color.getGreen()), getFloatColor(color.getBlue()));
	}

	public static void main(String[] args) throws Exception {

		glfwInit();
		long windowHandle = glfwCreateWindow(257, 257, "Gradient", 0, 0);
		glfwMakeContextCurrent(windowHandle);
		org.lwjgl.opengl.GL.createCapabilities();

		while (!glfwWindowShouldClose(windowHandle)) {

			glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
			glClear(GL_COLOR_BUFFER_BIT);

			// glOrtho multiplies the current matrix, so it is reset first; otherwise the
			// unit-square mapping would compound every frame.
			glLoadIdentity();
			glOrtho(0, 1, 0, 1, -1, 1);

			glBegin(GL_TRIANGLES);

			drawVertex(colorDry);
			glVertex2d(0.0f, 0.0f);

			drawVertex(colorTemperate);
			glVertex2d(0.0f, 1.0f);

			drawVertex(colorMid);
			glVertex2d(0.5f, 0.5f);

			drawVertex(colorDry);
			glVertex2d(0.0f, 0.0f);

			drawVertex(colorMid);
			glVertex2d(0.5f, 0.5f);

			drawVertex(colorCold);
			glVertex2d(1.0f, 0.0f);

			glEnd();

			glfwPollEvents();
			glfwSwapBuffers(windowHandle);
		}
	}

}
