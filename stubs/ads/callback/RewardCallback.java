/* Stand-in for the mobile-ads SDK's OnUserEarnedRewardListener (renamed callback.RewardCallback). */
package callback;

public interface RewardCallback {
    void onRewarded();
}
