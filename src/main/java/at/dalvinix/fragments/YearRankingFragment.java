package at.dalvinix.fragments;

/**
 * The ranking tab of this year.
 */
public class YearRankingFragment extends RankingFragment {

    @Override
    protected int getRankingMode() {
        // In RankingViewModel's counting, 1 is this year (0 is the last 30 days, 2 is overall).
        return 1;
    }
}
