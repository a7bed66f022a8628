/*
 * Builds a fixed table of 21 achievements in the constructor and hands them out by zero-based
 * position. A loop over positions 0 to 20 fills shared local variables in a switch. It then wraps
 * them into an AchievementData whose id is the position plus one, so getItem(0) returns id 1.
 * Entries with rewardType 1 carry only a reward amount, while the four rewardType 2 entries also
 * set firstIndex and secondIndex. GameState sizes its per-achievement lists to the same 21
 * positions.
 */
package app.asset;

import com.badlogic.gdx.utils.Array;

public final class AchievementList {
   /**
    * Filled by the constructor in switch-case order, not grouped by theme. The list is untyped, so
    * getItem casts each element.
    */
   public final Array items = new Array();

   /**
    * index is zero-based, one less than the entry's id, so a caller holding an id must subtract
    * one. libgdx Array.get throws IndexOutOfBoundsException for an index of 21 or more.
    */
   public final AchievementData getItem(int index) {
      return (AchievementData)this.items.get(index);
   }

   public AchievementList() {
      String title = "";
      String description = "";

      int goal = 0;
      int rewardType = 0;
      int rewardValue = 0;

      int firstIndex = 0;
      int secondIndex = 0;

      // The bound of 21 must match the number of cases. A pass with no matching case would add a
      // copy of the previous entry's values under a new id, because the switch has no default and
      // the locals are not reset.
      for(int index = 0; index < 21; ++index) {
         switch(index) {
            case 0:
               title = "Popular";
               description = "Approach 50 girls";
               goal = 50;
               rewardType = 1;
               rewardValue = 100;
               break;
            case 1:
               title = "Playboy";
               description = "Approach 500 girls";
               goal = 500;
               rewardType = 1;
               rewardValue = 500;
               break;
            case 2:
               title = "Womanizer";
               description = "Approach 1000 girls";
               goal = 1000;
               rewardType = 1;
               rewardValue = 1000;
               break;
            case 3:
               title = "Impolite";
               description = "Approach 50 grandmas";
               goal = 50;
               rewardType = 1;
               rewardValue = 100;
               break;
            case 4:
               title = "Naughty";
               description = "Approach 500 grandmas";
               goal = 500;
               rewardType = 1;
               rewardValue = 500;
               break;
            case 5:
               title = "Bad Boy";
               description = "Approach 1000 grandmas";
               goal = 1000;
               rewardType = 1;
               rewardValue = 1000;
               break;
            case 6:
               title = "Addicted";
               description = "Jump a total of 1000 floors";
               goal = 1000;
               rewardType = 1;
               rewardValue = 500;
               break;
            case 7:
               title = "Enthusiast";
               description = "Jump a total of 5000 floors";
               goal = 5000;
               rewardType = 1;
               rewardValue = 2000;
               break;
            case 8:
               title = "Insane";
               description = "Jump a total of 10000 floors";
               goal = 10000;
               rewardType = 1;
               rewardValue = 5000;
               break;
            case 9:
               title = "Wealthy";
               description = "Collect accumulatively 1000 rewardValue";
               goal = 1000;
               rewardType = 1;
               rewardValue = 500;
               break;
            case 10:
               title = "Millionaire";
               description = "Collect accumulatively 10000 rewardValue";
               goal = 10000;
               rewardType = 1;
               rewardValue = 5000;
               break;
            case 11:
               title = "Billionaire";
               description = "Collect accumulatively 50000 rewardValue";
               goal = 50000;
               rewardType = 1;
               rewardValue = 25000;
               break;
            case 12:
               title = "Welcome to Japan";
               description = "Play for 20 minutes accumulatively";
               goal = 20;
               // Type 2 entries have thresholds of 20, 40, 60 and 80 and a rewardValue of only 2
               // to 5, far below any type 1 reward.
               rewardType = 2;
               rewardValue = 2;
               // firstIndex and secondIndex are assigned only in the type 2 cases. Every other entry
               // keeps the last assignment: 0 for cases 0 to 11, and 17 and 11 for cases 15 to 19.
               firstIndex = 15;
               secondIndex = 9;
               break;
            case 13:
               title = "Welcome to India";
               description = "Play for 40 minutes accumulatively";
               goal = 40;
               rewardType = 2;
               rewardValue = 3;
               firstIndex = 16;
               secondIndex = 10;
               break;
            case 14:
               title = "Welcome to Texas";
               description = "Play for 60 minutes accumulatively";
               goal = 60;
               rewardType = 2;
               rewardValue = 4;
               firstIndex = 17;
               secondIndex = 11;
               break;
            case 15:
               title = "Stylish";
               description = "Own 5 hair styles / hats";
               goal = 5;
               rewardType = 1;
               rewardValue = 200;
               break;
            case 16:
               title = "Good Insight";
               description = "Own 5 eyes";
               goal = 5;
               rewardType = 1;
               rewardValue = 200;
               break;
            case 17:
               title = "Fashionable";
               description = "Own 5 clothes";
               goal = 5;
               rewardType = 1;
               rewardValue = 200;
               break;
            case 18:
               title = "Collector";
               description = "Own 5 shoes";
               goal = 5;
               rewardType = 1;
               rewardValue = 200;
               break;
            case 19:
               title = "Perfectionist";
               description = "Finish all upgrades";
               goal = 12;
               rewardType = 1;
               rewardValue = 10000;
               break;
            // Listed last, so it gets id 21 although its rewardType 2 siblings are ids 13 to 15.
            // Having no break is harmless because nothing follows it.
            case 20:
               title = "Welcome to Holland";
               description = "Play for 80 minutes accumulatively";
               goal = 80;
               rewardType = 2;
               rewardValue = 5;
               firstIndex = 18;
               secondIndex = 12;
         }

         // Ids run from 1 to 21 in list order. GameState starts positions 15 to 18 of its 21
         // progress values at 1, the same zero-based positions as the four "Own 5 ..." entries
         // here; every other progress value starts at 0.
         this.items.add(new AchievementData(index + 1, title, description, goal, rewardType, rewardValue, firstIndex, secondIndex));
      }

   }
}
