package app.asset;

/**
 * One entry of AchievementList. Reward type 1 pays rewardValue coins; type 2 unlocks stage
 * rewardValue (shown with its key image) together with cloth firstIndex and shoe secondIndex.
 */
public final class AchievementData {
    public final int id;
    public final String title;
    public final String description;
    public final int goal;
    public final int rewardType;
    public final int rewardValue;
    public final int firstIndex;
    public final int secondIndex;

    public AchievementData(int id, String title, String description, int goal, int rewardType, int rewardValue, int firstIndex, int secondIndex) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.goal = goal;
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public final int getId() {
        return this.id;
    }

    public final int getRewardType() {
        return this.rewardType;
    }
}
