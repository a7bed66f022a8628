package app.asset;

import com.badlogic.gdx.utils.Array;

/**
 * Fixed table of 21 achievements built in the constructor. getItem takes a zero-based position.
 */
public final class AchievementList {
   public final Array items = new Array();

   public final AchievementData getItem(int index) {
      return (AchievementData)this.items.get(index);
   }

   public AchievementList() {
      String title = "";
      String name = "";

      int threshold = 0;
      int type = 0;
      int coins = 0;

      int x = 0;
      int y = 0;

      // The loop bound must equal the number of cases. An index with no case would add a copy of
      // the previous entry's values.
      for(int index = 0; index < 21; ++index) {
         switch(index) {
            case 0:
               title = "Popular";
               name = "Approach 50 girls";
               threshold = 50;
               type = 1;
               coins = 100;
               break;
            case 1:
               title = "Playboy";
               name = "Approach 500 girls";
               threshold = 500;
               type = 1;
               coins = 500;
               break;
            case 2:
               title = "Womanizer";
               name = "Approach 1000 girls";
               threshold = 1000;
               type = 1;
               coins = 1000;
               break;
            case 3:
               title = "Impolite";
               name = "Approach 50 grandmas";
               threshold = 50;
               type = 1;
               coins = 100;
               break;
            case 4:
               title = "Naughty";
               name = "Approach 500 grandmas";
               threshold = 500;
               type = 1;
               coins = 500;
               break;
            case 5:
               title = "Bad Boy";
               name = "Approach 1000 grandmas";
               threshold = 1000;
               type = 1;
               coins = 1000;
               break;
            case 6:
               title = "Addicted";
               name = "Jump a total of 1000 floors";
               threshold = 1000;
               type = 1;
               coins = 500;
               break;
            case 7:
               title = "Enthusiast";
               name = "Jump a total of 5000 floors";
               threshold = 5000;
               type = 1;
               coins = 2000;
               break;
            case 8:
               title = "Insane";
               name = "Jump a total of 10000 floors";
               threshold = 10000;
               type = 1;
               coins = 5000;
               break;
            case 9:
               title = "Wealthy";
               name = "Collect accumulatively 1000 coins";
               threshold = 1000;
               type = 1;
               coins = 500;
               break;
            case 10:
               title = "Millionaire";
               name = "Collect accumulatively 10000 coins";
               threshold = 10000;
               type = 1;
               coins = 5000;
               break;
            case 11:
               title = "Billionaire";
               name = "Collect accumulatively 50000 coins";
               threshold = 50000;
               type = 1;
               coins = 25000;
               break;
            case 12:
               title = "Welcome to Japan";
               name = "Play for 20 minutes accumulatively";
               threshold = 20;
               // Type 2 entries have thresholds of 20, 40, 60 and 80 and a coins value of only 2
               // to 5, far below any type 1 reward.
               type = 2;
               coins = 2;
               // x and y are assigned only in the type 2 cases. Every other entry keeps the last
               // assignment: 0 for cases 0 to 11, and 17 and 11 for cases 15 to 19.
               x = 15;
               y = 9;
               break;
            case 13:
               title = "Welcome to India";
               name = "Play for 40 minutes accumulatively";
               threshold = 40;
               type = 2;
               coins = 3;
               x = 16;
               y = 10;
               break;
            case 14:
               title = "Welcome to Texas";
               name = "Play for 60 minutes accumulatively";
               threshold = 60;
               type = 2;
               coins = 4;
               x = 17;
               y = 11;
               break;
            case 15:
               title = "Stylish";
               name = "Own 5 hair styles / hats";
               threshold = 5;
               type = 1;
               coins = 200;
               break;
            case 16:
               title = "Good Insight";
               name = "Own 5 eyes";
               threshold = 5;
               type = 1;
               coins = 200;
               break;
            case 17:
               title = "Fashionable";
               name = "Own 5 clothes";
               threshold = 5;
               type = 1;
               coins = 200;
               break;
            case 18:
               title = "Collector";
               name = "Own 5 shoes";
               threshold = 5;
               type = 1;
               coins = 200;
               break;
            case 19:
               title = "Perfectionist";
               name = "Finish all upgrades";
               threshold = 12;
               type = 1;
               coins = 10000;
               break;
            case 20:
               title = "Welcome to Holland";
               name = "Play for 80 minutes accumulatively";
               threshold = 80;
               type = 2;
               coins = 5;
               x = 18;
               y = 12;
         }

         // Ids are one-based, so position 0 holds id 1 and position 20 holds id 21.
         this.items.add(new AchievementData(index + 1, title, name, threshold, type, coins, x, y));
      }

   }
}
