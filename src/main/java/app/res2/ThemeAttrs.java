/*
 * Holds three tables of int attribute ids, with named positions into them. Each constant's value
 * equals the number at the end of its name. Each is an index into the array its prefix names:
 * ATTRIBUTE_IDS_INDEX_ into attributeIds, SHORT_ATTRIBUTE_IDS_INDEX_ into shortAttributeIds,
 * FULL_ATTRIBUTE_IDS_INDEX_ into fullAttributeIds. The class holds only static data; nothing
 * computes or checks these values at run time.
 */
package app.res2;

/**
 * Final with no declared constructor, so Java supplies a public one, but every member is static
 * and reached through the class name. The int constants are compile-time values that get inlined
 * into callers, so callers must be recompiled after any of them changes here.
 */
public final class ThemeAttrs {
    // Index constants for positions within the attribute id arrays below
    public static final int ATTRIBUTE_IDS_INDEX_26 = 26;
    /**
     * Declarations interleave the three groups and are not in numeric order, so look a constant up
     * by its name, not by its place in this list.
     */
    public static final int FULL_ATTRIBUTE_IDS_INDEX_18 = 18;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_72 = 72;
    public static final int ATTRIBUTE_IDS_INDEX_27 = 27;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_19 = 19;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_73 = 73;
    public static final int ATTRIBUTE_IDS_INDEX_28 = 28;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_20 = 20;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_74 = 74;
    public static final int ATTRIBUTE_IDS_INDEX_29 = 29;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_21 = 21;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_75 = 75;
    public static final int ATTRIBUTE_IDS_INDEX_30 = 30;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_22 = 22;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_76 = 76;
    public static final int ATTRIBUTE_IDS_INDEX_31 = 31;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_23 = 23;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_77 = 77;
    public static final int ATTRIBUTE_IDS_INDEX_32 = 32;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_24 = 24;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_78 = 78;
    public static final int ATTRIBUTE_IDS_INDEX_33 = 33;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_25 = 25;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_79 = 79;
    public static final int ATTRIBUTE_IDS_INDEX_34 = 34;
    /**
     * The same number under two prefixes names different entries. ATTRIBUTE_IDS_INDEX_26 reads
     * attributeIds[26], which is 2130969035, while FULL_ATTRIBUTE_IDS_INDEX_26 reads
     * fullAttributeIds[26], which is 16843840. Each constant only makes sense with its own array.
     */
    public static final int FULL_ATTRIBUTE_IDS_INDEX_26 = 26;
    public static final int ATTRIBUTE_IDS_INDEX_35 = 35;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_27 = 27;
    public static final int ATTRIBUTE_IDS_INDEX_36 = 36;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_28 = 28;
    public static final int ATTRIBUTE_IDS_INDEX_37 = 37;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_29 = 29;
    public static final int ATTRIBUTE_IDS_INDEX_38 = 38;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_30 = 30;
    public static final int ATTRIBUTE_IDS_INDEX_39 = 39;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_33 = 33;
    public static final int ATTRIBUTE_IDS_INDEX_40 = 40;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_34 = 34;
    public static final int ATTRIBUTE_IDS_INDEX_41 = 41;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_35 = 35;
    public static final int ATTRIBUTE_IDS_INDEX_42 = 42;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_36 = 36;
    public static final int ATTRIBUTE_IDS_INDEX_43 = 43;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_37 = 37;
    public static final int ATTRIBUTE_IDS_INDEX_44 = 44;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_38 = 38;
    public static final int ATTRIBUTE_IDS_INDEX_45 = 45;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_39 = 39;
    public static final int ATTRIBUTE_IDS_INDEX_46 = 46;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_40 = 40;
    public static final int ATTRIBUTE_IDS_INDEX_47 = 47;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_41 = 41;
    public static final int ATTRIBUTE_IDS_INDEX_48 = 48;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_42 = 42;
    public static final int ATTRIBUTE_IDS_INDEX_49 = 49;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_43 = 43;
    public static final int ATTRIBUTE_IDS_INDEX_50 = 50;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_44 = 44;
    public static final int ATTRIBUTE_IDS_INDEX_51 = 51;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_45 = 45;
    public static final int ATTRIBUTE_IDS_INDEX_52 = 52;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_46 = 46;
    /**
     * attributeIds has 60 entries, so a valid ATTRIBUTE_IDS_INDEX_ value lies between 0 and 59;
     * anything larger throws ArrayIndexOutOfBoundsException when used.
     */
    public static final int ATTRIBUTE_IDS_INDEX_0 = 0;
    public static final int ATTRIBUTE_IDS_INDEX_53 = 53;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_47 = 47;
    public static final int ATTRIBUTE_IDS_INDEX_1 = 1;
    public static final int ATTRIBUTE_IDS_INDEX_54 = 54;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_48 = 48;
    public static final int ATTRIBUTE_IDS_INDEX_2 = 2;
    public static final int ATTRIBUTE_IDS_INDEX_55 = 55;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_49 = 49;
    public static final int ATTRIBUTE_IDS_INDEX_3 = 3;
    public static final int ATTRIBUTE_IDS_INDEX_56 = 56;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_50 = 50;
    public static final int ATTRIBUTE_IDS_INDEX_4 = 4;
    public static final int ATTRIBUTE_IDS_INDEX_57 = 57;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_51 = 51;
    public static final int ATTRIBUTE_IDS_INDEX_5 = 5;
    public static final int ATTRIBUTE_IDS_INDEX_58 = 58;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_52 = 52;
    public static final int ATTRIBUTE_IDS_INDEX_6 = 6;
    public static final int ATTRIBUTE_IDS_INDEX_59 = 59;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_53 = 53;
    public static final int ATTRIBUTE_IDS_INDEX_8 = 8;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_54 = 54;
    public static final int ATTRIBUTE_IDS_INDEX_9 = 9;
    /**
     * shortAttributeIds has two entries, and its two constants, 0 and 1, cover both.
     */
    public static final int SHORT_ATTRIBUTE_IDS_INDEX_0 = 0;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_55 = 55;
    public static final int ATTRIBUTE_IDS_INDEX_10 = 10;
    public static final int SHORT_ATTRIBUTE_IDS_INDEX_1 = 1;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_56 = 56;
    public static final int ATTRIBUTE_IDS_INDEX_11 = 11;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_57 = 57;
    public static final int ATTRIBUTE_IDS_INDEX_12 = 12;
    /**
     * fullAttributeIds has 81 entries, so FULL_ATTRIBUTE_IDS_INDEX_ values must stay within 0 to
     * 80.
     */
    public static final int FULL_ATTRIBUTE_IDS_INDEX_0 = 0;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_58 = 58;
    public static final int ATTRIBUTE_IDS_INDEX_13 = 13;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_1 = 1;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_59 = 59;
    public static final int ATTRIBUTE_IDS_INDEX_14 = 14;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_2 = 2;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_60 = 60;
    public static final int ATTRIBUTE_IDS_INDEX_15 = 15;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_3 = 3;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_61 = 61;
    public static final int ATTRIBUTE_IDS_INDEX_16 = 16;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_4 = 4;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_62 = 62;
    public static final int ATTRIBUTE_IDS_INDEX_17 = 17;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_5 = 5;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_63 = 63;
    public static final int ATTRIBUTE_IDS_INDEX_18 = 18;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_6 = 6;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_64 = 64;
    public static final int ATTRIBUTE_IDS_INDEX_19 = 19;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_7 = 7;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_65 = 65;
    public static final int ATTRIBUTE_IDS_INDEX_20 = 20;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_8 = 8;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_66 = 66;
    public static final int ATTRIBUTE_IDS_INDEX_21 = 21;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_13 = 13;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_67 = 67;
    public static final int ATTRIBUTE_IDS_INDEX_22 = 22;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_14 = 14;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_68 = 68;
    public static final int ATTRIBUTE_IDS_INDEX_23 = 23;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_15 = 15;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_69 = 69;
    public static final int ATTRIBUTE_IDS_INDEX_24 = 24;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_16 = 16;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_70 = 70;
    public static final int ATTRIBUTE_IDS_INDEX_25 = 25;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_17 = 17;
    public static final int FULL_ATTRIBUTE_IDS_INDEX_71 = 71;
    /**
     * Values ascend through this array, as they do in the other two. The constants name positions,
     * not values, so inserting or removing an id shifts every later position, and each constant at
     * or past that point must change by the same amount. For example, adding one id anywhere
     * before position 10 would leave ATTRIBUTE_IDS_INDEX_10 pointing at the entry that used to sit
     * at 9. The same value can sit at different positions in different arrays. attributeIds[5] and
     * fullAttributeIds[27] both hold 2130968650, so moving between arrays means matching values,
     * not reusing index numbers.
     */
    public static final int[] attributeIds = {16842948, 16843039, 16843040, 16843071, 16843072, 2130968650, 2130968651, 2130968712, 2130968791,
            2130968792, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
            2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969071};
    /**
     * Neither of these two values appears in attributeIds or fullAttributeIds, so this table
     * shares no entries with the other two.
     */
    public static final int[] shortAttributeIds = {2130968793, 2130968864};
    /**
     * Contains every value of attributeIds except its last one, 2130969071, kept in the same
     * relative order. It adds 22 further ids: 8 at positions 1 to 8 and 14 at positions 13 to 26.
     * That is why shared values sit higher here; attributeIds[10] onward, starting at 2130969019,
     * appears from fullAttributeIds[32].
     */
    public static final int[] fullAttributeIds = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968650, 2130968651,
            2130968712, 2130968791, 2130968792, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
            2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032,
            2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068};
}
