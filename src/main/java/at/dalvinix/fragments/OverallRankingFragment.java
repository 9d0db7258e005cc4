package at.dalvinix.fragments;

/**
 * The ranking tab of all time.
 */
public class OverallRankingFragment extends RankingFragment {

    @Override
    protected int getRankingMode() {
        // Differs from the 30-day tab, which returns 0.
        return 2;
    }
}
