// Stand-in for AndEngine's AnimatedSprite (with TiledSprite folded in): a sprite over a tiled
// region that steps through tiles by millisecond frame durations during updates.
// Listener order: onAnimationStarted on the first update after animate(); onAnimationFrameChanged
// on each tile change; onAnimationLoopFinished per completed loop of a looping animation; a
// non-looping animation stops on its last frame, clears "running", then calls onAnimationFinished.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine's AnimatedSprite, this one extends Sprite directly and has no stopAnimation,
 * isAnimationRunning or loop-count forms of animate. A running animation ends only by finishing
 * its last frame or by being replaced through a new animate() call.
 */
public class AnimatedSprite extends Sprite {
    public static final int LOOP_CONTINUOUS = -1;

    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private boolean mAnimationStartedFired;
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private boolean mLoop;
    private IAnimationListener mAnimationListener;
    private double mAnimationProgressMillis;
    private int mCurrentFrame;
    private int mAnimationGeneration;

    public AnimatedSprite(final float x, final float y, final ITiledTextureRegion tiledTextureRegion,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, tiledTextureRegion, vertexBufferObjectManager);
    }

    public AnimatedSprite(final float x, final float y, final float width, final float height,
            final ITiledTextureRegion tiledTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    /** No range check, as the project relies on. */
    public void setCurrentTileIndex(final int currentTileIndex) {
        mCurrentTileIndex = currentTileIndex;
    }

    /** Every tile of the region in turn, each shown for frameDurationEach milliseconds. */
    public void animate(final long frameDurationEach, final boolean loop) {
        final long[] durations = new long[Math.max(1, ((ITiledTextureRegion) mTextureRegion).getTileCount())];
        Arrays.fill(durations, frameDurationEach);
        animate(durations, 0, durations.length - 1, loop, null);
    }

    public void animate(final long[] frameDurations, final int firstTileIndex, final int lastTileIndex,
            final boolean loop, final IAnimationListener listener) {
        if (lastTileIndex - firstTileIndex + 1 != frameDurations.length) {
            throw new IllegalArgumentException("frameDurations must have one entry per frame from "
                    + firstTileIndex + " to " + lastTileIndex + ".");
        }
        mFrameDurations = frameDurations.clone();
        mFirstTileIndex = firstTileIndex;
        mLoop = loop;
        mAnimationListener = listener;
        mAnimationProgressMillis = 0;
        mCurrentFrame = -1;
        mAnimationStartedFired = false;
        mAnimationRunning = true;
        mAnimationGeneration++;
    }

    @Override
    protected void onManagedUpdate(final float secondsElapsed) {
        super.onManagedUpdate(secondsElapsed);
        if (mAnimationRunning) {
            advanceAnimation(secondsElapsed);
        }
    }

    private void advanceAnimation(final float secondsElapsed) {
        final int generation = mAnimationGeneration;
        final IAnimationListener listener = mAnimationListener;
        final int frameCount = mFrameDurations.length;
        if (!mAnimationStartedFired) {
            mAnimationStartedFired = true;
            if (listener != null) {
                listener.onAnimationStarted(this, mLoop ? LOOP_CONTINUOUS : 0);
            }
            showFrame(0);
            if (generation != mAnimationGeneration) {
                return;
            }
        }
        long total = 0;
        for (final long duration : mFrameDurations) {
            total += duration;
        }
        mAnimationProgressMillis += secondsElapsed * 1000.0;
        while (mAnimationProgressMillis >= total) {
            if (!mLoop) {
                showFrame(frameCount - 1);
                if (generation != mAnimationGeneration) {
                    return;
                }
                mAnimationRunning = false;
                if (listener != null) {
                    listener.onAnimationFinished(this);
                }
                return;
            }
            if (total <= 0) {
                mAnimationProgressMillis = 0;
                break;
            }
            mAnimationProgressMillis -= total;
            if (listener != null) {
                listener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
                if (generation != mAnimationGeneration) {
                    return;
                }
            }
        }
        int frame = 0;
        long end = mFrameDurations[0];
        while (mAnimationProgressMillis >= end && frame < frameCount - 1) {
            frame++;
            end += mFrameDurations[frame];
        }
        showFrame(frame);
    }

    private void showFrame(final int frame) {
        if (frame == mCurrentFrame) {
            return;
        }
        final int oldFrame = mCurrentFrame;
        mCurrentFrame = frame;
        setCurrentTileIndex(mFirstTileIndex + frame);
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationFrameChanged(this, oldFrame, frame);
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

        void onAnimationFinished(AnimatedSprite animatedSprite);
    }
}
