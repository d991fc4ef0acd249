/*
 * Rolls three dice for Game_Play and shows each value 0 to 5 as the arrImg face at that index,
 * whose order matches the constants. The two roll methods differ only in which face on the
 * previous roll triggers an override of the third die and which table supplies it; both share
 * currentItems, so the last roll from either feeds the next.
 */
package trang.van.dice;

import android.widget.ImageView;

public class RulePlay {

	private static final int CUA = 3;
	private static final int CA = 2;
	private static final int TOM = 4;
	private static final int GA = 1;
	private static final int BAU = 0;
	private static final int NAI = 5;

	int r1, r2, r3;

	/**
	 * Previous roll; it starts with no BAU or CUA, so the first roll is never overridden.
	 */
	int[] currentItems = { NAI, NAI, NAI };

	/**
	 * Pairs of forced value and flag: odd slots are BAU while unused and GA once used. rules1
	 * yields CA, TOM, GA, CUA, NAI; rules2 yields GA, BAU, TOM, NAI, CA.
	 */
	public int[] rules1;
	public int[] rules2;

	public RulePlay() {
		rules1 = new int[] { CA, BAU, TOM, BAU, GA, BAU, CUA, BAU, NAI, BAU };
		rules2 = new int[] { GA, BAU, BAU, BAU, TOM, BAU, NAI, BAU, CA, BAU };

	}

	int[] arrImg = { R.drawable.bau, R.drawable.ga, R.drawable.ca,
			R.drawable.cua, R.drawable.tom, R.drawable.nai, };

	public int Random() {
		// Math.random is below 1, so the product stays below 6 and truncation gives 0 to 5.
		return (int) (Math.random() * 6);
	}
	
	public void RandomGetResult(ImageView image1,
			ImageView image2, ImageView image3) {
		r1 = Random();
		r2 = Random();
		r3 = Random();

		// After a roll showing BAU, the third die takes the next unused value from rules1
		if (currentItems.length != 0) {
			if (currentItems[0] == BAU || currentItems[2] == BAU
					|| currentItems[1] == BAU) {
				for (int k1 = 0; k1 < 5; k1++) {
					int h1 = 2 * k1 + 1;
					if (rules1[h1] == BAU) {
						rules1[h1] = GA;
						r3 = rules1[h1 - 1];

						// Using the last pair clears all flags, so after NAI the next trigger
						// gives CA again.
						if (h1 == 9) {
							for (int u1 = 0; u1 < 5; u1++) {
								int v1 = 2 * u1 + 1;
								rules1[v1] = BAU;
							}
						}

						break;
					}
				}
			}

		}

		currentItems[0] = r1;
		currentItems[1] = r2;
		currentItems[2] = r3;

		image1.setImageResource(arrImg[currentItems[0]]);
		image2.setImageResource(arrImg[currentItems[1]]);
		image3.setImageResource(arrImg[currentItems[2]]);
	}
	
	
	public void RandomGetResult1(ImageView image1,
			ImageView image2, ImageView image3) {
		r1 = Random();
		r2 = Random();
		r3 = Random();

		// After a roll showing CUA, the third die takes the next unused value from rules2
		if (currentItems.length != 0) {
			if (currentItems[0] == CUA || currentItems[2] == CUA
					|| currentItems[1] == CUA) {
				for (int k1 = 0; k1 < 5; k1++) {
					int h1 = 2 * k1 + 1;
					if (rules2[h1] == BAU) {
						rules2[h1] = GA;
						r3 = rules2[h1 - 1];

						if (h1 == 9) {
							for (int u1 = 0; u1 < 5; u1++) {
								int v1 = 2 * u1 + 1;
								rules2[v1] = BAU;
							}
						}

						break;
					}
				}
			}

		}

		currentItems[0] = r1;
		currentItems[1] = r2;
		currentItems[2] = r3;

		image1.setImageResource(arrImg[currentItems[0]]);
		image2.setImageResource(arrImg[currentItems[1]]);
		image3.setImageResource(arrImg[currentItems[2]]);
	}
	
	

}
