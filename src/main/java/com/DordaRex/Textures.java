/*
 * Loads the game's drawable images into OpenGL ES 1.0 textures under fixed integer texture names.
 * The constructor walks a fixed list of name and drawable pairs and hands each one to
 * AllocateTextureToID. That method binds the name, sets filtering, wrapping and blending state,
 * then decodes and uploads the bitmap. Every step issues GL calls, so the object must be built
 * while the given GL10 context is current.
 */
package com.DordaRex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class Textures {

	/**
	 * textureID becomes the GL texture name and textureName is the drawable resource id. Any later
	 * bind of that same integer selects the uploaded image.
	 */
	public void AllocateTextureToID(int textureID, int textureName, Resources myResources, GL10 gl10) {
		// Binding comes first because glTexParameterf and texImage2D act on whichever texture is
		// currently bound. Without this bind, the settings and pixels would land on the previously
		// bound texture.
		gl10.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
		// An alignment of 1 lets pixel rows start on any byte, so row widths need no padding.
		gl10.glPixelStorei(GL10.GL_UNPACK_ALIGNMENT, 1);
		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		// The minification filter is set to plain nearest because only level 0 is uploaded. The
		// default filter uses mipmaps, which would leave the texture incomplete.
		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		// Repeat wrapping makes coordinates outside 0..1 tile the image rather than clamp it.
		gl10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		// Modulate multiplies texel colour by the current colour, so a glColor setting can tint or
		// fade what is drawn.
		gl10.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		Bitmap bitmap = BitmapFactory.decodeResource(myResources, textureName);
		// Uploads to mipmap level 0 with no border, taking format and size from the decoded
		// bitmap.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl10.glFlush();
	}

	/**
	 * Calls run in list order, so texture 58 is left bound when construction ends. Integers such
	 * as 3, 13 and 48 receive no image here.
	 */
	Textures(GL10 gl10, Resources myResources) {
		AllocateTextureToID(1, R.drawable.menubackground, myResources, gl10);
		AllocateTextureToID(2, R.drawable.instructions, myResources, gl10);
		AllocateTextureToID(4, R.drawable.matchlost, myResources, gl10);
		AllocateTextureToID(5, R.drawable.goal, myResources, gl10);
		AllocateTextureToID(6, R.drawable.topmenubuttons, myResources, gl10);
		AllocateTextureToID(7, R.drawable.topmenubuttonsplaypressed, myResources, gl10);
		AllocateTextureToID(8, R.drawable.topmenubuttonsoptionpressed, myResources, gl10);
		AllocateTextureToID(9, R.drawable.joystickholder, myResources, gl10);
		AllocateTextureToID(10, R.drawable.pass, myResources, gl10);
		AllocateTextureToID(11, R.drawable.selectteammenu, myResources, gl10);
		AllocateTextureToID(12, R.drawable.numbers, myResources, gl10);
		AllocateTextureToID(14, R.drawable.sprint, myResources, gl10);
		AllocateTextureToID(23, R.drawable.joybutton, myResources, gl10);
		AllocateTextureToID(24, R.drawable.pitch, myResources, gl10);
		AllocateTextureToID(28, R.drawable.ball, myResources, gl10);
		AllocateTextureToID(29, R.drawable.yellowplayerframes, myResources, gl10);
		AllocateTextureToID(30, R.drawable.redplayerframes, myResources, gl10);
		AllocateTextureToID(31, R.drawable.whiteplayerframes, myResources, gl10);
		AllocateTextureToID(32, R.drawable.blueplayerframes, myResources, gl10);
		AllocateTextureToID(33, R.drawable.greenplayerframe1, myResources, gl10);
		AllocateTextureToID(34, R.drawable.selectteammenutouched1, myResources, gl10);
		AllocateTextureToID(35, R.drawable.selectteammenutouched2, myResources, gl10);
		AllocateTextureToID(36, R.drawable.selectteammenutouched3, myResources, gl10);
		AllocateTextureToID(37, R.drawable.selectteammenutouched4, myResources, gl10);
		AllocateTextureToID(38, R.drawable.selectteammenutouched5, myResources, gl10);
		AllocateTextureToID(39, R.drawable.kickoffpressed, myResources, gl10);
		AllocateTextureToID(40, R.drawable.credits, myResources, gl10); 
		AllocateTextureToID(41, R.drawable.creditspressed, myResources, gl10);
		AllocateTextureToID(42, R.drawable.topmenubuttonscreditspressed, myResources, gl10);
		AllocateTextureToID(43, R.drawable.optionsmenu, myResources, gl10);
		AllocateTextureToID(44, R.drawable.optionsmenueasypressed, myResources, gl10);
		AllocateTextureToID(45, R.drawable.optionsmenuhardpressed, myResources, gl10);
		AllocateTextureToID(46, R.drawable.optionsmenumainmenupressed, myResources, gl10);
		AllocateTextureToID(47, R.drawable.paused, myResources, gl10);
		AllocateTextureToID(49, R.drawable.tournamentwon, myResources, gl10);
		AllocateTextureToID(50, R.drawable.powergauge, myResources, gl10);
		AllocateTextureToID(51, R.drawable.topmenubuttonsexitpressed, myResources, gl10);
		AllocateTextureToID(52, R.drawable.matchwonlast16, myResources, gl10);
		AllocateTextureToID(53, R.drawable.matchwonquarterfinals, myResources, gl10);
		AllocateTextureToID(54, R.drawable.matchwonsemifinals, myResources, gl10);
		AllocateTextureToID(55, R.drawable.matchwonthefinal, myResources, gl10);
		AllocateTextureToID(56, R.drawable.pressedbut, myResources, gl10);
		AllocateTextureToID(57, R.drawable.kick, myResources, gl10);
		AllocateTextureToID(58, R.drawable.goalnet, myResources, gl10);
	}
}
