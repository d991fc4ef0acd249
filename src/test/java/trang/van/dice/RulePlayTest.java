/*
 * Calls RulePlay's two roll methods directly. RandomGetResult1 reacts to a CUA among the previous
 * items by putting the next unused rules2 value on the third die, and RandomGetResult does the
 * same for BAU with rules1. JUnit builds a new instance for each test, so both arrays start from
 * their initial contents.
 */
package trang.van.dice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulePlayTest {
    private static final int BAU = 0, GA = 1, CA = 2, CUA = 3, TOM = 4, NAI = 5;

    private final RulePlay rules = new RulePlay();
    private final ImageView[] dice = new ImageView[3];

    /**
     * Fresh ImageViews on every roll keep the drawable checks from seeing an earlier roll's image.
     */
    private int roll(boolean afterCutoff, int... previous) {
        for (int i = 0; i < 3; i++) {
            dice[i] = new ImageView(RuntimeEnvironment.getApplication());
        }
        rules.currentItems = previous;
        if (afterCutoff) {
            rules.RandomGetResult1(dice[0], dice[1], dice[2]);
        } else {
            rules.RandomGetResult(dice[0], dice[1], dice[2]);
        }
        return rules.r3;
    }

    @Test
    public void cuaForcesNextUnusedValuesOfRulesTwoAndFlagsStartOverAfterLastSlot() {
        int[] forced = { GA, BAU, TOM, NAI, CA };
        for (int slot = 0; slot < 5; slot++) {
            // The even entries of rules2 give GA, BAU, TOM, NAI, CA in turn; a CUA anywhere among
            // the previous items, here in the middle, takes the next one.
            assertEquals(forced[slot], roll(true, NAI, CUA, NAI));
            assertEquals(rules.arrImg[forced[slot]],
                    shadowOf(dice[2].getDrawable()).getCreatedFromResId());
        }
        // After the fifth slot every odd entry is 0 again, so the next CUA roll starts over at
        // slot 0 and yields GA.
        assertArrayEquals(new int[] { GA, BAU, BAU, BAU, TOM, BAU, NAI, BAU, CA, BAU }, rules.rules2);
        assertEquals(GA, roll(true, CUA, NAI, NAI));
    }

    @Test
    public void bauForcesRulesOneAndEachRuleIgnoresTheOtherTrigger() {
        // BAU in the previous items takes rules1's first value, CA, and sets rules1[1] to 1.
        assertEquals(CA, roll(false, NAI, NAI, BAU));
        assertEquals(GA, rules.rules1[1]);

        // Each method ignores the other's trigger, so rules2 keeps its initial contents and rules1
        // changes only by the first roll's marker.
        roll(true, BAU, BAU, BAU);
        roll(false, CUA, CUA, CUA);
        assertArrayEquals(new int[] { GA, BAU, BAU, BAU, TOM, BAU, NAI, BAU, CA, BAU }, rules.rules2);
        assertArrayEquals(new int[] { CA, GA, TOM, BAU, GA, BAU, CUA, BAU, NAI, BAU }, rules.rules1);
    }
}
