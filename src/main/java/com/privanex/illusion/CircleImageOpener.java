package com.privanex.illusion;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Serves two roles; source must be a ShowRewardedAdTask for onUserEarnedReward and a PulsingBatchEntity
 * for open, or the cast throws ClassCastException.
 */
final class CircleImageOpener implements OnUserEarnedRewardListener, IInputStreamOpener {
	final Object source;

	public CircleImageOpener(Object source) {
		this.source = source;
	}

	@Override
	public final void onUserEarnedReward(RewardItem reward) {
		MainActivity activity = ((ShowRewardedAdTask) source).owner.activity;
		// Unlock is persisted right away so the reward survives a restart.
		activity.blockLevelUnlocked++;
		activity.savePreferences();
	}

	@Override
	public final InputStream open() throws IOException {
		PulsingBatchEntity entity = ((PulsingBatchEntity) source);
		// use2048Textures picks the 2048 asset over the default one.
		if (!entity.activity.use2048Textures) {
			return entity.activity.getAssets().open("illusion_18/circle5.png");
		}
		return entity.activity.getAssets().open("illusion_18/circle5_2048.png");
	}
}
