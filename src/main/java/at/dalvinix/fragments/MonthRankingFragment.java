package at.dalvinix.fragments;

/**
 * The ranking tab of the last 30 days.
 */
public class MonthRankingFragment extends RankingFragment {

    @Override
    protected int getRankingMode() {
        // Differs from the all-time tab, which returns 2.
        return 0;
    }
}
