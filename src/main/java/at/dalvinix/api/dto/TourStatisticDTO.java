package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Read-only aggregate filled by Gson; there are no setters, so values come only from parsed JSON.
 */
public class TourStatisticDTO {

	/**
	 * Total distance of the last 30 days
	 */
	@SerializedName("last30DaysDistance")
	private Float last30DaysDistance;

	/**
	 * Total duration of the last 30 days
	 */
	@SerializedName("last30DaysDuration")
	private Long last30DaysDuration;

	/**
	 * Count of tours in the last 30 days
	 */
	@SerializedName("last30DaysTours")
	private Integer last30DaysTours;

	/**
	 * Total distance of all tours
	 */
	@SerializedName("overallDistance")
	private Float overallDistance;

	/**
	 * Total duration of all tours
	 */
	@SerializedName("overallDuration")
	private Long overallDuration;

	/**
	 * Count of all tours
	 */
	@SerializedName("overallTours")
	private Integer overallTours;

	/**
	 * Total distance of the current year's tours
	 */
	@SerializedName("thisYearDistance")
	private Float thisYearDistance;

	/**
	 * Total duration of the current year's tours
	 */
	@SerializedName("thisYearDuration")
	private Long thisYearDuration;

	/**
	 * Count of the current year's tours
	 */
	@SerializedName("thisYearTours")
	private Integer thisYearTours;

	/**
	 * Total distance of the last 30 days
	 * 
	 * @return last30DaysDistance
	 **/
	public Float getLast30DaysDistance() {
		// May return null; callers must check before unboxing.
		return last30DaysDistance;
	}

	/**
	 * Total duration of the last 30 days
	 * 
	 * @return last30DaysDuration
	 **/
	public Long getLast30DaysDuration() {
		return last30DaysDuration;
	}

	/**
	 * Count of tours in the last 30 days
	 * 
	 * @return last30DaysTours
	 **/
	public Integer getLast30DaysTours() {
		return last30DaysTours;
	}

	/**
	 * Total distance of all tours
	 * 
	 * @return overallDistance
	 **/
	public Float getOverallDistance() {
		return overallDistance;
	}

	/**
	 * Total duration of all tours
	 * 
	 * @return overallDuration
	 **/
	public Long getOverallDuration() {
		return overallDuration;
	}

	/**
	 * Count of all tours
	 * 
	 * @return overallTours
	 **/
	public Integer getOverallTours() {
		return overallTours;
	}

	/**
	 * Total distance of the current year's tours
	 * 
	 * @return thisYearDistance
	 **/
	public Float getThisYearDistance() {
		return thisYearDistance;
	}

	/**
	 * Total duration of the current year's tours
	 * 
	 * @return thisYearDuration
	 **/
	public Long getThisYearDuration() {
		return thisYearDuration;
	}

	/**
	 * Count of the current year's tours
	 * 
	 * @return thisYearTours
	 **/
	public Integer getThisYearTours() {
		return thisYearTours;
	}

	/**
	 * Compares all nine totals and counts; a Float field equals another only when both are null or
	 * Float.equals holds.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final TourStatisticDTO other = (TourStatisticDTO) obj;
		// Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0 here.
		return Objects.equals(last30DaysDistance, other.last30DaysDistance) && Objects.equals(last30DaysDuration, other.last30DaysDuration)
				&& Objects.equals(last30DaysTours, other.last30DaysTours) && Objects.equals(overallDistance, other.overallDistance)
				&& Objects.equals(overallDuration, other.overallDuration) && Objects.equals(overallTours, other.overallTours)
				&& Objects.equals(thisYearDistance, other.thisYearDistance) && Objects.equals(thisYearDuration, other.thisYearDuration)
				&& Objects.equals(thisYearTours, other.thisYearTours);
	}

	/**
	 * Uses the same nine fields as equals, so equal objects always hash alike.
	 */
	@Override
	public int hashCode() {
		// With every field null the result is 17 times 31 to the ninth power, wrapped to int.
		int result = 17;
		result = 31 * result + Objects.hashCode(last30DaysDistance);
		result = 31 * result + Objects.hashCode(last30DaysDuration);
		result = 31 * result + Objects.hashCode(last30DaysTours);
		result = 31 * result + Objects.hashCode(overallDistance);
		result = 31 * result + Objects.hashCode(overallDuration);
		result = 31 * result + Objects.hashCode(overallTours);
		result = 31 * result + Objects.hashCode(thisYearDistance);
		result = 31 * result + Objects.hashCode(thisYearDuration);
		result = 31 * result + Objects.hashCode(thisYearTours);
		return result;
	}

	/**
	 * Null totals print as "null", not as zero.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("class TourStatisticDTO {\n");

		builder.append("  last30DaysDistance: ").append(last30DaysDistance).append("\n");
		builder.append("  last30DaysDuration: ").append(last30DaysDuration).append("\n");
		builder.append("  last30DaysTours: ").append(last30DaysTours).append("\n");
		builder.append("  overallDistance: ").append(overallDistance).append("\n");
		builder.append("  overallDuration: ").append(overallDuration).append("\n");
		builder.append("  overallTours: ").append(overallTours).append("\n");
		builder.append("  thisYearDistance: ").append(thisYearDistance).append("\n");
		builder.append("  thisYearDuration: ").append(thisYearDuration).append("\n");
		builder.append("  thisYearTours: ").append(thisYearTours).append("\n");
		builder.append("}\n");
		return builder.toString();
	}
}
