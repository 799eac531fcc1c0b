// Stand-in for the game's progress listener interface (the game is a host that is not rebuilt here).
package net.minecraft.core.world;

public interface ProgressListener {

	void progressStart(String s);

	void progressStage(String s);

	void progressStagePercentage(int i);

	void progressStop();
}
