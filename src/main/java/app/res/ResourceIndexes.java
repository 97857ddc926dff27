/*
 * Holds only public static final constants and no methods: int position constants named index* and
 * int[] tables named attrIds* whose elements are large id values. A caller picks one table and
 * uses a position constant to read an element from it. Which constant goes with which table is not
 * written down in this class, so that pairing has to come from the caller. The tables are the only
 * shared state, and every reader sees the same array objects. No call order is needed, because the
 * int constants are compile-time constants and the tables are built once when the class
 * initializes.
 */
package app.res;

/**
 * Styleable attribute id arrays and the attribute indexes into them.
 */
public final class ResourceIndexes {
    /**
     * Every index* field is a compile-time constant, so the Java compiler copies its value into
     * each class that reads it. Changing a number here reaches an already compiled caller only
     * when that caller is rebuilt too. Reading one of these constants also does not start
     * initialization of this class, whereas the first read of any attrIds* table does.
     */
    public static final int indexA2 = 1;
    public static final int indexA3 = 2;
    public static final int indexA5 = 10;
    /**
     * The constants ending in 7 climb with the letter: indexA7 is 34, indexB7 35, indexC7 36, up
     * to indexW7 at 56, after which indexX7 jumps to 59. Because such runs have gaps, a position
     * must be read from its own constant and never worked out by adding an offset to a neighbour.
     * Here 56 + 1 would give 57, not indexX7's 59.
     */
    public static final int indexA7 = 34;
    public static final int indexB0 = 3;
    public static final int indexB2 = 2;
    public static final int indexB3 = 3;
    /**
     * Values restart at 0 inside one suffix digit: indexB4, indexG4 and indexJ4 are all 0, while
     * indexC4, indexH4 and indexK4 are all 1. A suffix digit therefore does not pick out one
     * table. Two constants with equal values are interchangeable only when they index the same
     * table.
     */
    public static final int indexB4 = 0;
    public static final int indexB5 = 11;
    public static final int indexB7 = 35;
    public static final int indexC1 = 0;
    public static final int indexC2 = 3;
    public static final int indexC3 = 4;
    public static final int indexC4 = 1;
    public static final int indexC5 = 12;
    public static final int indexC6 = 0;
    public static final int indexC7 = 36;
    public static final int indexD0 = 0;
    public static final int indexD1 = 1;
    public static final int indexD2 = 4;
    public static final int indexD3 = 5;
    public static final int indexD4 = 2;
    public static final int indexD5 = 13;
    public static final int indexD6 = 1;
    public static final int indexD7 = 37;
    /**
     * Letters without a digit count up from indexE at 0 to indexP at 11, then restart with indexR
     * at 1 through indexY at 8, so indexM and indexY share the value 8. A value of 0 reads the
     * first element and is in range for every table here except the empty attrIdsLowerD.
     */
    public static final int indexE = 0;
    public static final int indexE0 = 1;
    public static final int indexE2 = 5;
    public static final int indexE3 = 6;
    public static final int indexE6 = 2;
    public static final int indexE7 = 38;
    public static final int indexF = 1;
    public static final int indexF0 = 2;
    public static final int indexF1 = 0;
    public static final int indexF2 = 6;
    public static final int indexF3 = 7;
    public static final int indexF6 = 3;
    public static final int indexF7 = 39;
    public static final int indexG = 2;
    public static final int indexG0 = 3;
    public static final int indexG1 = 1;
    public static final int indexG2 = 7;
    public static final int indexG3 = 8;
    public static final int indexG4 = 0;
    public static final int indexG6 = 4;
    public static final int indexG7 = 40;
    public static final int indexH = 3;
    public static final int indexH0 = 4;
    public static final int indexH1 = 2;
    public static final int indexH2 = 8;
    public static final int indexH3 = 9;
    public static final int indexH4 = 1;
    public static final int indexH6 = 5;
    public static final int indexH7 = 41;
    public static final int indexI = 4;
    public static final int indexI0 = 5;
    public static final int indexI2 = 9;
    public static final int indexI3 = 10;
    public static final int indexI6 = 6;
    public static final int indexI7 = 42;
    public static final int indexJ = 5;
    public static final int indexJ0 = 6;
    public static final int indexJ1 = 0;
    public static final int indexJ2 = 10;
    public static final int indexJ3 = 11;
    public static final int indexJ4 = 0;
    public static final int indexJ6 = 7;
    public static final int indexJ7 = 43;
    public static final int indexK = 6;
    public static final int indexK0 = 7;
    public static final int indexK1 = 1;
    public static final int indexK2 = 11;
    public static final int indexK3 = 12;
    public static final int indexK4 = 1;
    public static final int indexK6 = 8;
    public static final int indexK7 = 44;
    public static final int indexL = 7;
    public static final int indexL0 = 8;
    public static final int indexL1 = 2;
    public static final int indexL2 = 12;
    public static final int indexL3 = 13;
    public static final int indexL6 = 9;
    public static final int indexL7 = 45;
    public static final int indexM = 8;
    public static final int indexM0 = 9;
    public static final int indexM1 = 3;
    /**
     * The suffix-2 run goes from indexL2 at 12 straight to indexM2 at 15, while indexM3 just below
     * holds 14. Renumbering any one constant moves its readers to a different element without any
     * compile error, because an int position is never checked against the table it is used on.
     */
    public static final int indexM2 = 15;
    public static final int indexM3 = 14;
    public static final int indexM4 = 0;
    public static final int indexM5 = 0;
    public static final int indexM6 = 10;
    public static final int indexM7 = 46;
    public static final int indexN = 9;
    public static final int indexN0 = 10;
    public static final int indexN1 = 4;
    public static final int indexN2 = 16;
    public static final int indexN3 = 15;
    public static final int indexN4 = 1;
    public static final int indexN6 = 12;
    public static final int indexN7 = 47;
    public static final int indexO = 10;
    public static final int indexO0 = 11;
    public static final int indexO1 = 5;
    public static final int indexO3 = 16;
    public static final int indexO4 = 2;
    public static final int indexO6 = 14;
    public static final int indexO7 = 48;
    public static final int indexP = 11;
    public static final int indexP0 = 12;
    public static final int indexP1 = 6;
    /**
     * Like indexB4, indexP2 falls back to 0, here after indexN2 reached 16. The value alone does
     * not show whether these suffix-2 constants are used on one table or several.
     */
    public static final int indexP2 = 0;
    /**
     * A position is usable only below the length of its table. For example, 19 is one past the
     * last slot of the 19-entry attrIdsLowerF3, whose positions run 0 to 18. Reading that table at
     * 19 throws ArrayIndexOutOfBoundsException rather than returning a default.
     */
    public static final int indexP3 = 19;
    public static final int indexP7 = 49;
    public static final int indexQ0 = 13;
    public static final int indexQ1 = 7;
    public static final int indexQ3 = 20;
    public static final int indexQ4 = 0;
    public static final int indexQ6 = 0;
    public static final int indexQ7 = 50;
    public static final int indexR = 1;
    public static final int indexR0 = 14;
    public static final int indexR1 = 8;
    public static final int indexR2 = 0;
    public static final int indexR4 = 1;
    public static final int indexR7 = 51;
    public static final int indexS = 2;
    public static final int indexS0 = 15;
    public static final int indexS1 = 9;
    public static final int indexS2 = 1;
    public static final int indexS3 = 0;
    public static final int indexS4 = 2;
    public static final int indexS5 = 0;
    public static final int indexS6 = 0;
    public static final int indexS7 = 52;
    public static final int indexT = 3;
    public static final int indexT0 = 16;
    public static final int indexT1 = 10;
    public static final int indexT3 = 1;
    public static final int indexT6 = 1;
    public static final int indexT7 = 53;
    public static final int indexU = 4;
    public static final int indexU0 = 17;
    public static final int indexU1 = 11;
    public static final int indexU3 = 2;
    public static final int indexU6 = 2;
    public static final int indexU7 = 54;
    public static final int indexV = 5;
    public static final int indexV0 = 18;
    public static final int indexV1 = 12;
    public static final int indexV4 = 0;
    public static final int indexV5 = 0;
    public static final int indexV6 = 3;
    public static final int indexV7 = 55;
    public static final int indexW = 6;
    public static final int indexW0 = 19;
    public static final int indexW1 = 13;
    public static final int indexW2 = 0;
    public static final int indexW3 = 1;
    public static final int indexW4 = 1;
    public static final int indexW5 = 1;
    public static final int indexW6 = 4;
    public static final int indexW7 = 56;
    public static final int indexX = 7;
    public static final int indexX0 = 20;
    public static final int indexX1 = 14;
    public static final int indexX2 = 1;
    public static final int indexX3 = 2;
    public static final int indexX4 = 2;
    public static final int indexX5 = 2;
    public static final int indexX6 = 5;
    public static final int indexX7 = 59;
    public static final int indexY = 8;
    public static final int indexY0 = 21;
    public static final int indexY1 = 15;
    public static final int indexY2 = 2;
    public static final int indexY3 = 3;
    public static final int indexY4 = 3;
    public static final int indexY5 = 3;
    public static final int indexY6 = 6;
    public static final int indexY7 = 60;
    public static final int indexZ0 = 22;
    public static final int indexZ1 = 16;
    public static final int indexZ3 = 4;
    public static final int indexZ4 = 4;
    public static final int indexZ5 = 4;
    public static final int indexZ6 = 7;
    public static final int indexZ7 = 61;
    public static final int indexLowerA1 = 23;
    public static final int indexLowerA2 = 17;
    public static final int indexLowerA4 = 6;
    public static final int indexLowerA6 = 5;
    /**
     * The lower-case suffix-7 run starts at 8 here and climbs one per letter to indexLowerZ7 at
     * 33, one below indexA7's 34. Together with the upper-case suffix-7 run and indexLowerA8 to
     * indexLowerE8, these constants cover positions 8 through 66, except for the gap at 57 and 58
     * before indexX7.
     */
    public static final int indexLowerA7 = 8;
    /**
     * The suffix-8 constants continue where indexZ7 at 61 stops: indexLowerA8 is 62 and the run
     * ends at indexLowerE8 with 66, the largest position in the class. Reading position 66 needs a
     * table of at least 67 entries. attrIdsR6 has exactly 67, so 66 is its last slot.
     */
    public static final int indexLowerA8 = 62;
    public static final int indexLowerB0 = 0;
    public static final int indexLowerB1 = 24;
    public static final int indexLowerB2 = 18;
    public static final int indexLowerB4 = 7;
    public static final int indexLowerB6 = 6;
    public static final int indexLowerB7 = 9;
    public static final int indexLowerB8 = 63;
    public static final int indexLowerC0 = 1;
    public static final int indexLowerC1 = 25;
    public static final int indexLowerC2 = 19;
    public static final int indexLowerC4 = 8;
    public static final int indexLowerC6 = 7;
    public static final int indexLowerC7 = 10;
    public static final int indexLowerC8 = 64;
    public static final int indexLowerD1 = 26;
    public static final int indexLowerD2 = 20;
    public static final int indexLowerD4 = 9;
    public static final int indexLowerD6 = 8;
    public static final int indexLowerD7 = 11;
    public static final int indexLowerD8 = 65;
    public static final int indexLowerE0 = 0;
    public static final int indexLowerE1 = 27;
    public static final int indexLowerE2 = 21;
    public static final int indexLowerE6 = 9;
    public static final int indexLowerE7 = 12;
    public static final int indexLowerE8 = 66;
    public static final int indexLowerF0 = 1;
    public static final int indexLowerF1 = 28;
    public static final int indexLowerF2 = 22;
    public static final int indexLowerF4 = 0;
    public static final int indexLowerF7 = 13;
    public static final int indexLowerG0 = 2;
    public static final int indexLowerG1 = 29;
    public static final int indexLowerG4 = 1;
    public static final int indexLowerG7 = 14;
    /**
     * Right after indexLowerE8 at 66, the suffix-8 values restart at 0 with indexLowerG8, then 1
     * and 2 for indexLowerH8 and indexLowerI8. These small positions fit even short tables such as
     * the three-entry attrIdsLowerR8, whose last slot is 2.
     */
    public static final int indexLowerG8 = 0;
    public static final int indexLowerH0 = 3;
    public static final int indexLowerH1 = 30;
    public static final int indexLowerH2 = 0;
    public static final int indexLowerH4 = 2;
    public static final int indexLowerH7 = 15;
    public static final int indexLowerH8 = 1;
    public static final int indexLowerI0 = 4;
    public static final int indexLowerI1 = 31;
    public static final int indexLowerI2 = 1;
    public static final int indexLowerI4 = 3;
    public static final int indexLowerI7 = 16;
    public static final int indexLowerI8 = 2;
    public static final int indexLowerJ0 = 5;
    public static final int indexLowerJ1 = 32;
    public static final int indexLowerJ4 = 4;
    public static final int indexLowerJ6 = 0;
    public static final int indexLowerJ7 = 17;
    public static final int indexLowerK0 = 6;
    public static final int indexLowerK1 = 33;
    public static final int indexLowerK4 = 5;
    public static final int indexLowerK5 = 0;
    public static final int indexLowerK6 = 1;
    public static final int indexLowerK7 = 18;
    public static final int indexLowerL = 0;
    public static final int indexLowerL0 = 7;
    public static final int indexLowerL1 = 34;
    public static final int indexLowerL4 = 6;
    public static final int indexLowerL5 = 1;
    public static final int indexLowerL6 = 2;
    public static final int indexLowerL7 = 19;
    public static final int indexLowerM = 1;
    public static final int indexLowerM0 = 8;
    public static final int indexLowerM1 = 35;
    public static final int indexLowerM4 = 7;
    public static final int indexLowerM5 = 2;
    public static final int indexLowerM6 = 3;
    public static final int indexLowerM7 = 20;
    public static final int indexLowerN = 2;
    public static final int indexLowerN0 = 9;
    public static final int indexLowerN1 = 36;
    public static final int indexLowerN4 = 8;
    public static final int indexLowerN5 = 3;
    public static final int indexLowerN6 = 4;
    public static final int indexLowerN7 = 21;
    public static final int indexLowerO = 3;
    public static final int indexLowerO0 = 10;
    public static final int indexLowerO1 = 37;
    public static final int indexLowerO3 = 0;
    public static final int indexLowerO4 = 9;
    public static final int indexLowerO5 = 4;
    public static final int indexLowerO6 = 5;
    public static final int indexLowerO7 = 22;
    public static final int indexLowerP = 4;
    public static final int indexLowerP0 = 11;
    public static final int indexLowerP1 = 39;
    public static final int indexLowerP3 = 1;
    public static final int indexLowerP6 = 6;
    public static final int indexLowerP7 = 23;
    public static final int indexLowerQ = 5;
    public static final int indexLowerQ0 = 12;
    public static final int indexLowerQ1 = 40;
    public static final int indexLowerQ4 = 0;
    public static final int indexLowerQ5 = 0;
    public static final int indexLowerQ6 = 7;
    public static final int indexLowerQ7 = 24;
    public static final int indexLowerR = 6;
    public static final int indexLowerR0 = 13;
    public static final int indexLowerR1 = 41;
    public static final int indexLowerR4 = 1;
    public static final int indexLowerR5 = 1;
    public static final int indexLowerR7 = 25;
    public static final int indexLowerS = 7;
    public static final int indexLowerS0 = 14;
    public static final int indexLowerS4 = 2;
    public static final int indexLowerS5 = 2;
    public static final int indexLowerS7 = 26;
    public static final int indexLowerT0 = 15;
    public static final int indexLowerT1 = 0;
    public static final int indexLowerT4 = 3;
    public static final int indexLowerT5 = 3;
    public static final int indexLowerT7 = 27;
    public static final int indexLowerU0 = 16;
    public static final int indexLowerU1 = 1;
    public static final int indexLowerU3 = 0;
    public static final int indexLowerU4 = 4;
    public static final int indexLowerU5 = 4;
    public static final int indexLowerU7 = 28;
    public static final int indexLowerV = 0;
    public static final int indexLowerV0 = 17;
    public static final int indexLowerV1 = 2;
    public static final int indexLowerV3 = 1;
    public static final int indexLowerV4 = 5;
    public static final int indexLowerV5 = 5;
    public static final int indexLowerV7 = 29;
    public static final int indexLowerW = 1;
    public static final int indexLowerW0 = 18;
    public static final int indexLowerW1 = 3;
    public static final int indexLowerW2 = 0;
    public static final int indexLowerW3 = 2;
    public static final int indexLowerW4 = 6;
    public static final int indexLowerW5 = 6;
    public static final int indexLowerW7 = 30;
    public static final int indexLowerX = 2;
    public static final int indexLowerX0 = 19;
    public static final int indexLowerX1 = 4;
    public static final int indexLowerX2 = 1;
    public static final int indexLowerX4 = 7;
    public static final int indexLowerX5 = 7;
    public static final int indexLowerX7 = 31;
    public static final int indexLowerY0 = 20;
    public static final int indexLowerY1 = 5;
    public static final int indexLowerY3 = 0;
    /**
     * The lower-case suffix-4 run reaches 9 at indexLowerO4 and restarts at 0 with indexLowerQ4.
     * It then climbs to 7 at indexLowerX4 and jumps to 11 here and 12 at indexLowerZ4, skipping 8
     * through 10 within this run.
     */
    public static final int indexLowerY4 = 11;
    public static final int indexLowerY5 = 8;
    public static final int indexLowerY6 = 0;
    public static final int indexLowerY7 = 32;
    public static final int indexLowerZ1 = 6;
    public static final int indexLowerZ2 = 0;
    public static final int indexLowerZ3 = 1;
    public static final int indexLowerZ4 = 12;
    public static final int indexLowerZ5 = 9;
    public static final int indexLowerZ7 = 33;

    /**
     * Each attrIds* field is final, which fixes only the reference: the elements can still be
     * overwritten through the field, and because all readers share the one array, such a write
     * changes what every later reader sees. This table is in ascending order, so
     * java.util.Arrays.binarySearch(attrIdsLowerA, 2130969292) returns 12, the position that value
     * holds here. The same id sits at 3 in attrIdsLowerK, 1 in attrIdsZ and 0 in attrIdsLowerT2,
     * so a position is meaningful only together with its table.
     */
    public static final int[] attrIdsLowerA = new int[]{2130968905, 2130968912, 2130968913, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969235, 2130969258, 2130969259, 2130969292, 2130969447, 2130969455, 2130969463, 2130969464, 2130969468, 2130969543, 2130969573, 2130969701, 2130969843, 2130969894, 2130969901, 2130969902, 2130970024, 2130970028, 2130970159, 2130970172};
    /**
     * This table has one entry, so only position 0 is in range. Any constant above 0, such as
     * indexA2 at 1, would throw ArrayIndexOutOfBoundsException here. Its only value also opens
     * attrIdsLowerQ2, attrIdsLowerM3 and attrIdsF5, each time at position 0.
     */
    public static final int[] attrIdsLowerB = new int[]{16842931};
    /**
     * Its single value is also the first element of attrIdsA0. The second element there, 16843072,
     * is in turn the first entry of attrIdsLowerA0, so these three tables overlap only at the
     * front.
     */
    public static final int[] attrIdsLowerC = new int[]{16843071};
    /**
     * This table is empty. Its length is 0, so no position constant is in range, not even one
     * equal to 0, and a loop over it runs zero times. Code that reads from it by position must
     * check the length first.
     */
    public static final int[] attrIdsLowerD = new int[]{};
    /**
     * It shares values with attrIdsLowerA but at other positions. 2130969447 is at 3 here and 13
     * there, and 2130970028 is at 4 here and 26 there. 2130970172 is last in both, at 5 here and
     * 28 there. A position taken from one of the two tables cannot be reused for the other.
     */
    public static final int[] attrIdsLowerE = new int[]{2130968905, 2130968912, 2130969127, 2130969447, 2130970028, 2130970172};
    public static final int[] attrIdsLowerF = new int[]{2130969314, 2130969556};
    public static final int[] attrIdsLowerG = new int[]{16842994, 2130968974, 2130968975, 2130969689, 2130969690, 2130969839, 2130969966, 2130969980};
    /**
     * It holds the same six values in the same order as attrIdsLowerT6, yet the two fields are
     * separate array objects. == between them is false while java.util.Arrays.equals is true, and
     * a write to one leaves the other unchanged.
     */
    public static final int[] attrIdsLowerH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdsLowerI = new int[]{16842960, 16843161};
    /**
     * 16843161 is at position 0 here, at 1 in attrIdsLowerI and at 0 in the one-entry
     * attrIdsLowerU6.
     */
    public static final int[] attrIdsLowerJ = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Its three smaller values come first and the larger ones after, the order an ascending sort
     * gives, so position 3 is the first of the large values.
     */
    public static final int[] attrIdsLowerK = new int[]{16842964, 16843919, 16844096, 2130969292, 2130969315, 2130969679, 2130969680, 2130970014};
    /**
     * These are four values with 2130970010 skipped between the second and third. That value
     * appears instead at position 10 of attrIdsLowerP4.
     */
    public static final int[] attrIdsLowerT = new int[]{2130970008, 2130970009, 2130970011, 2130970012};
    public static final int[] attrIdsLowerU = new int[]{2130969675, 2130969676, 2130969677};
    public static final int[] attrIdsLowerY = new int[]{16843033, 2130969999, 2130970157, 2130970158};
    public static final int[] attrIdsLowerZ = new int[]{16843074, 2130970152, 2130970153, 2130970154};
    public static final int[] attrIdsA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * This table has 22 entries, positions 0 to 21. 2130969396 is at 16 here, but attrIdsB6, which
     * also ends with 2130970072 and 2130970127, holds it at 12.
     */
    public static final int[] attrIdsB = new int[]{16842804, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969296, 2130969364, 2130969396, 2130969405, 2130969600, 2130969682, 2130970072, 2130970127};
    /**
     * This table has well over 67 entries, so it accepts every index constant in this class, the
     * largest being 66. Out-of-range reads are a concern only for the shorter tables.
     */
    public static final int[] attrIdsC = new int[]{16842839, 16842926, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968868, 2130968875, 2130968876, 2130968877, 2130968878, 2130968897, 2130968946, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968977, 2130968978, 2130969059, 2130969069, 2130969141, 2130969142, 2130969143, 2130969145, 2130969146, 2130969147, 2130969148, 2130969165, 2130969167, 2130969178, 2130969206, 2130969255, 2130969256, 2130969257, 2130969261, 2130969266, 2130969284, 2130969285, 2130969289, 2130969290, 2130969291, 2130969463, 2130969481, 2130969685, 2130969686, 2130969687, 2130969688, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969868, 2130969869, 2130969870, 2130969893, 2130969895, 2130969909, 2130969912, 2130969913, 2130969914, 2130969945, 2130969946, 2130969947, 2130969948, 2130969991, 2130969992, 2130970036, 2130970095, 2130970097, 2130970098, 2130970099, 2130970101, 2130970102, 2130970103, 2130970104, 2130970115, 2130970116, 2130970174, 2130970175, 2130970177, 2130970178, 2130970223, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246};
    public static final int[] attrIdsD = new int[]{2130968906, 2130968916, 2130968917, 2130968919, 2130968920, 2130968921, 2130969465, 2130969466, 2130969769, 2130969849, 2130970221, 2130970222};
    public static final int[] attrIdsQ = new int[]{16843065, 2130969452, 2130969544, 2130969799, 2130969959, 2130969961, 2130970187, 2130970190, 2130970192};
    public static final int[] attrIdsZ = new int[]{2130968914, 2130969292, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969456, 2130969842, 2130969861, 2130969863, 2130969864};
    public static final int[] attrIdsLowerA0 = new int[]{16843072, 2130969566};
    /**
     * This table has 22 entries. Its run 2130969726, 2130969727, 2130969728, 2130969861,
     * 2130969863, 2130969864, 2130969867 fills positions 13 to 19 here and makes up the whole of
     * attrIdsLowerE3 at positions 0 to 6. Each of those values therefore sits 13 positions further
     * along here than there.
     */
    public static final int[] attrIdsLowerD0 = new int[]{16843039, 16843040, 16843840, 2130968914, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968936, 2130968937, 2130968938, 2130969441, 2130969726, 2130969727, 2130969728, 2130969861, 2130969863, 2130969864, 2130969867, 2130969953, 2130969956};
    public static final int[] attrIdsLowerZ0 = new int[]{2130968880};
    public static final int[] attrIdsA0 = new int[]{16843071, 16843072, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968994, 2130969197, 2130969198, 2130969200, 2130969201, 2130969203};
    public static final int[] attrIdsC0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130969062, 2130969063, 2130969067, 2130969068, 2130969070, 2130969071, 2130969072, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969085, 2130969086, 2130969087, 2130969089, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969306, 2130969454, 2130969469, 2130969473, 2130969928, 2130969953, 2130969956, 2130969963, 2130970117, 2130970132};
    public static final int[] attrIdsLowerS1 = new int[]{2130969061, 2130969081, 2130969082, 2130969083, 2130969950, 2130969981, 2130969982};
    public static final int[] attrIdsA1 = new int[]{2130969545, 2130969547, 2130969548};
    public static final int[] attrIdsB1 = new int[]{2130969116, 2130969119};
    public static final int[] attrIdsE1 = new int[]{2130969117, 2130969757, 2130969951};
    /**
     * This table has 23 entries. 2130969317 through 2130969324 fill positions 4 to 11 one after
     * another, so within that stretch position p holds 2130969313 + p: position 11 gives
     * 2130969324.
     */
    public static final int[] attrIdsI1 = new int[]{2130969132, 2130969133, 2130969134, 2130969204, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969333, 2130969407, 2130969772, 2130969935, 2130969937, 2130970015, 2130970159, 2130970161, 2130970162, 2130970169, 2130970173};
    public static final int[] attrIdsLowerG2 = new int[]{2130969613, 2130969614};
    public static final int[] attrIdsLowerJ2 = new int[]{16843173, 16843551, 16844359, 2130968881, 2130969596};
    public static final int[] attrIdsLowerK2 = new int[]{16843015, 2130968972, 2130968979, 2130968980};
    /**
     * This table shares a long run of values from 2130969615 onward with attrIdsLowerM2,
     * attrIdsLowerO2 and attrIdsLowerK3, but each table starts that run at its own position.
     * 2130969615 is at 55 here and at 16 in attrIdsLowerK3, so a position computed for one table
     * does not carry over to another.
     */
    public static final int[] attrIdsLowerL2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968885, 2130968887, 2130968925, 2130968926, 2130968927, 2130969055, 2130969186, 2130969187, 2130969271, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969443, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969673, 2130969678, 2130969833, 2130969834, 2130969876, 2130969883, 2130969891, 2130969903, 2130969904, 2130969905, 2130970195, 2130970197, 2130970199, 2130970228};
    public static final int[] attrIdsLowerM2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968925, 2130968926, 2130968927, 2130969055, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969183, 2130969186, 2130969187, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969443, 2130969607, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969673, 2130969674, 2130969678};
    public static final int[] attrIdsLowerN2 = new int[]{2130969189, 2130969887};
    /**
     * It matches the opening of attrIdsLowerL2 except for two extra values, 16843189 and 16843190,
     * after 16843072, so later shared values sit further along: 2130968885 is at 29 here and at 27
     * in attrIdsLowerL2. Further down, the two tables each hold values the other lacks, such as
     * 2130969182 here, so the offset between them is not a fixed 2 throughout.
     */
    public static final int[] attrIdsLowerO2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968885, 2130968887, 2130968925, 2130968926, 2130968927, 2130969055, 2130969182, 2130969186, 2130969187, 2130969250, 2130969271, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969443, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969657, 2130969658, 2130969659, 2130969660, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969673, 2130969678, 2130969833, 2130969834, 2130969876, 2130969883, 2130969891, 2130969905, 2130970197, 2130970199};
    public static final int[] attrIdsLowerP2 = new int[]{2130969595, 2130970013};
    public static final int[] attrIdsLowerQ2 = new int[]{16842931, 2130969610, 2130969611, 2130969612, 2130969661, 2130969671, 2130969672};
    public static final int[] attrIdsLowerR2 = new int[]{2130968895, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237, 2130969238, 2130969796};
    public static final int[] attrIdsLowerS2 = new int[]{2130968893, 2130968894, 2130968922, 2130969140, 2130969276, 2130969410, 2130969990, 2130970139};
    public static final int[] attrIdsLowerT2 = new int[]{2130969292};
    public static final int[] attrIdsLowerU2 = new int[]{2130969131, 2130969292, 2130969325, 2130969454, 2130969963, 2130969976};
    public static final int[] attrIdsLowerV2 = new int[]{2130968928, 2130968929};
    public static final int[] attrIdsLowerY2 = new int[]{16842766, 2130968914, 2130968915, 2130968945, 2130969292, 2130969306, 2130969339, 2130969340, 2130969454, 2130969467, 2130969771, 2130969900, 2130969928, 2130969953, 2130969956, 2130969963, 2130970215};
    /**
     * Its one value is position 0 of attrIdsLowerV2, which adds 2130968929 at 1. Position 0 lines
     * up between the two tables, but position 1 exists only in attrIdsLowerV2.
     */
    public static final int[] attrIdsO2 = new int[]{2130968928};
    public static final int[] attrIdsQ2 = new int[]{2130969584, 2130969683};
    /**
     * Its seven values are consecutive, so position p holds 2130969397 + p; position 6, the last,
     * gives 2130969403. This arithmetic holds only inside this table.
     */
    public static final int[] attrIdsT2 = new int[]{2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403};
    public static final int[] attrIdsU2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969395, 2130969404, 2130969405, 2130969406, 2130970204};
    public static final int[] attrIdsV2 = new int[]{16843017, 16843264, 2130969408};
    public static final int[] attrIdsZ2 = new int[]{16842755, 16842960, 16842961};
    /**
     * This is attrIdsZ2 with the middle value 16842960 removed, which moves 16842961 from position
     * 2 there to 1 here.
     */
    public static final int[] attrIdsLowerA3 = new int[]{16842755, 16842961};
    public static final int[] attrIdsLowerB3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsLowerC3 = new int[]{16843173, 16844052};
    public static final int[] attrIdsLowerD3 = new int[]{2130968883, 2130968939, 2130968963, 2130969205, 2130969226, 2130969482, 2130969483, 2130969484, 2130969485, 2130969859, 2130969930, 2130969931, 2130969932, 2130970230};
    public static final int[] attrIdsLowerE3 = new int[]{2130969726, 2130969727, 2130969728, 2130969861, 2130969863, 2130969864, 2130969867};
    /**
     * This table has 19 entries, positions 0 to 18. Unlike attrIdsLowerG3 it keeps 16843552 and
     * 16843553, so 2130969228 sits at 12 here but at 10 in attrIdsLowerG3.
     */
    public static final int[] attrIdsLowerF3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969228, 2130969409, 2130969833, 2130969835, 2130970195, 2130970197, 2130970199};
    public static final int[] attrIdsLowerG3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969228, 2130969409, 2130969833, 2130969835, 2130970197, 2130970199, 2130970232, 2130970233, 2130970234, 2130970235, 2130970236};
    public static final int[] attrIdsLowerH3 = new int[]{2130969228, 2130969271, 2130969409, 2130969593, 2130969835, 2130969876, 2130969878, 2130969879, 2130969880, 2130969881, 2130969983, 2130970197};
    /**
     * It has the same first 16 values as attrIdsLowerG3, then 2130970231 to 2130970235 instead of
     * 2130970232 to 2130970236. Both have 21 entries, yet 2130970232 is at 16 in attrIdsLowerG3
     * and at 17 here.
     */
    public static final int[] attrIdsLowerI3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969228, 2130969409, 2130969833, 2130969835, 2130970197, 2130970199, 2130970231, 2130970232, 2130970233, 2130970234, 2130970235};
    public static final int[] attrIdsLowerJ3 = new int[]{2130969409, 2130969835, 2130969836, 2130969837, 2130969851, 2130969853, 2130969854, 2130970201, 2130970202, 2130970203, 2130970225, 2130970226, 2130970227};
    public static final int[] attrIdsLowerK3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968925, 2130968926, 2130968927, 2130969055, 2130969186, 2130969187, 2130969443, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969673, 2130969678, 2130969770, 2130969776, 2130969798, 2130969803};
    public static final int[] attrIdsLowerL3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969259, 2130969264, 2130969777, 2130969962};
    public static final int[] attrIdsLowerM3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdsLowerN3 = new int[]{2130969542, 2130969546};
    public static final int[] attrIdsLowerQ3 = new int[]{16843436, 16843437};
    public static final int[] attrIdsLowerR3 = new int[]{2130968907, 2130968908, 2130968909, 2130968910};
    public static final int[] attrIdsLowerS3 = new int[]{2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734};
    public static final int[] attrIdsLowerT3 = new int[]{16843296, 2130969978, 2130969979};
    public static final int[] attrIdsLowerX3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968914, 2130968915, 2130969214, 2130969292, 2130969468, 2130969470, 2130969471, 2130969472, 2130969474, 2130969475, 2130969928, 2130969953, 2130969956, 2130970016, 2130970017};
    /**
     * 2130969950 is at 1 here but at 4 in attrIdsLowerS1. 2130969982 is last in both, at 2 here
     * and 6 there.
     */
    public static final int[] attrIdsR3 = new int[]{2130969060, 2130969950, 2130969982};
    public static final int[] attrIdsV3 = new int[]{16843277, 2130969239, 2130969240, 2130969241, 2130969242, 2130969848, 2130969911, 2130970247, 2130970248, 2130970249};
    /**
     * The four values 16843191 to 16843194 sit at 0 to 3 here and at 1 to 4 in attrIdsLowerX3,
     * which puts 16842964 ahead of them.
     */
    public static final int[] attrIdsLowerE4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969564, 2130969577, 2130969578, 2130969585, 2130969586, 2130969590};
    public static final int[] attrIdsLowerP4 = new int[]{16843237, 2130968991, 2130969062, 2130969064, 2130969065, 2130969066, 2130969067, 2130969928, 2130969953, 2130969956, 2130970010, 2130970016, 2130970017};
    public static final int[] attrIdsA4 = new int[]{2130968979, 2130969054, 2130970216};
    public static final int[] attrIdsE4 = new int[]{2130969260, 2130969262, 2130969263, 2130969265, 2130969601};
    /**
     * 2130970216 is at 1 here and at 2 in attrIdsA4, which inserts 2130969054 between the two
     * shared values. It is at 0 in the one-entry attrIdsLowerX6.
     */
    public static final int[] attrIdsF4 = new int[]{2130968979, 2130970216};
    /**
     * This table holds just the pair 2130969953 and 2130969956. The same pair sits side by side at
     * 20 and 21 in attrIdsLowerD0, at 17 and 18 in attrIdsLowerX3, and at 57 and 58 in attrIdsR6.
     */
    public static final int[] attrIdsI4 = new int[]{2130969953, 2130969956};
    public static final int[] attrIdsL4 = new int[]{16843958, 16844159, 2130969682};
    /**
     * It differs from attrIdsL4 only in its first value, so positions 1 and 2 hold the same ids in
     * both tables while position 0 does not.
     */
    public static final int[] attrIdsP4 = new int[]{16842804, 16844159, 2130969682};
    public static final int[] attrIdsT4 = new int[]{2130969118, 2130969594};
    public static final int[] attrIdsU4 = new int[]{2130969702, 2130969704, 2130969842, 2130970025, 2130970160};
    public static final int[] attrIdsLowerA5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrIdsLowerB5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968845, 2130968865, 2130968867, 2130968882, 2130969190, 2130969474, 2130969475, 2130969850, 2130969960, 2130970180};
    public static final int[] attrIdsLowerC5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969899, 2130970018};
    /**
     * Its six values are consecutive, so position p holds 2130969804 + p, and position 5 gives
     * 2130969809.
     */
    public static final int[] attrIdsLowerD5 = new int[]{2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809};
    public static final int[] attrIdsLowerE5 = new int[]{2130968885, 2130968887, 2130969271, 2130969832, 2130969834, 2130969876, 2130969903, 2130969904, 2130969905, 2130970197};
    public static final int[] attrIdsLowerF5 = new int[]{2130969852, 2130969855};
    public static final int[] attrIdsLowerG5 = new int[]{2130968891, 2130969227, 2130969607, 2130969810, 2130969833, 2130969964};
    public static final int[] attrIdsLowerH5 = new int[]{2130969243, 2130969608};
    public static final int[] attrIdsLowerI5 = new int[]{2130970069, 2130970070, 2130970071};
    public static final int[] attrIdsLowerJ5 = new int[]{16843093, 16843097, 16843173, 2130969725, 2130969953};
    public static final int[] attrIdsLowerP5 = new int[]{2130968914, 2130969292, 2130969562, 2130969563, 2130969569, 2130969570, 2130969574, 2130969575, 2130969576, 2130969588, 2130969589, 2130969590, 2130969599, 2130969794};
    public static final int[] attrIdsE5 = new int[]{2130969446, 2130969572, 2130969795, 2130969861, 2130969867};
    public static final int[] attrIdsF5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968948, 2130969262, 2130969263, 2130969282, 2130969292, 2130969446, 2130969563, 2130969565, 2130969568, 2130969569, 2130969570, 2130969571, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969587, 2130969590, 2130969591, 2130969794, 2130969953, 2130969956, 2130970019, 2130970020, 2130970021, 2130970022, 2130970181};
    public static final int[] attrIdsG5 = new int[]{2130969115, 2130970068};
    public static final int[] attrIdsH5 = new int[]{2130968896, 2130969267, 2130969269, 2130969270, 2130969681, 2130969766, 2130969775, 2130969838, 2130969846, 2130969857, 2130969929, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130970182, 2130970183, 2130970184};
    public static final int[] attrIdsI5 = new int[]{16843126, 16843465, 2130969858};
    public static final int[] attrIdsJ5 = new int[]{2130970007};
    public static final int[] attrIdsK5 = new int[]{16842972, 16843551, 2130969649, 2130969833, 2130970228};
    public static final int[] attrIdsL5 = new int[]{2130969757};
    public static final int[] attrIdsN5 = new int[]{2130969800, 2130970220};
    public static final int[] attrIdsO5 = new int[]{2130969860, 2130969866};
    public static final int[] attrIdsP5 = new int[]{16842948, 16842987, 16842993, 2130969343, 2130969344, 2130969345, 2130969358, 2130969359, 2130969609, 2130969927, 2130969988, 2130970000};
    public static final int[] attrIdsQ5 = new int[]{2130969557};
    public static final int[] attrIdsR5 = new int[]{2130968935};
    public static final int[] attrIdsT5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130969120, 2130969181, 2130969244, 2130969442, 2130969476, 2130969606, 2130969906, 2130969907, 2130969943, 2130969944, 2130970023, 2130970032, 2130970229};
    /**
     * Its ten values count up by one from 2130969209 except that 2130969214 is absent. From
     * 2130969215 on, each value sits one position lower than a plain offset from the first would
     * give: 2130969215 is at 5, not 6. The missing value appears at position 8 of attrIdsLowerX3.
     */
    public static final int[] attrIdsU5 = new int[]{2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219};
    public static final int[] attrIdsLowerF6 = new int[]{2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969953, 2130969956, 2130970016, 2130970017};
    public static final int[] attrIdsLowerG6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969444, 2130969445, 2130969597, 2130969598, 2130970140, 2130970142, 2130970143, 2130970144, 2130970145, 2130970149, 2130970150, 2130970151, 2130970155, 2130970187, 2130970188, 2130970189, 2130970191};
    public static final int[] attrIdsLowerH6 = new int[]{2130969985, 2130969986, 2130969987};
    public static final int[] attrIdsLowerI6 = new int[]{16843039, 2130968866, 2130968888, 2130968911, 2130968914, 2130968915, 2130969292, 2130969767};
    public static final int[] attrIdsLowerR6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969894};
    public static final int[] attrIdsLowerS6 = new int[]{16842960, 2130969188};
    public static final int[] attrIdsLowerT6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdsLowerU6 = new int[]{16843161};
    public static final int[] attrIdsLowerV6 = new int[]{2130969245};
    public static final int[] attrIdsLowerW6 = new int[]{16843044, 16843045, 16843074, 2130969965, 2130969993, 2130970034, 2130970035, 2130970037, 2130970146, 2130970147, 2130970148, 2130970186, 2130970193, 2130970194};
    public static final int[] attrIdsLowerX6 = new int[]{2130970216};
    public static final int[] attrIdsLowerZ6 = new int[]{16842754, 16842994, 16843087};
    /**
     * This table has 26 entries counting up from 2130970038 with some values skipped, 2130970039
     * among them. Position p therefore does not equal 2130970038 + p: 2130970040 is at 1.
     */
    public static final int[] attrIdsA6 = new int[]{2130970038, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970062, 2130970064, 2130970065, 2130970067};
    public static final int[] attrIdsB6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969396, 2130969405, 2130970072, 2130970127};
    public static final int[] attrIdsP6 = new int[]{2130970122};
    /**
     * This table has 67 entries, positions 0 to 66, so indexLowerE8's 66 reads its last element,
     * 2130970031. 2130969953 and 2130969956 sit at 57 and 58.
     */
    public static final int[] attrIdsR6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969316, 2130969448, 2130969449, 2130969450, 2130969451, 2130969459, 2130969460, 2130969461, 2130969462, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969884, 2130969885, 2130969886, 2130969896, 2130969897, 2130969898, 2130969953, 2130969956, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970029, 2130970030, 2130970031};
    public static final int[] attrIdsLowerF8 = new int[]{16842804, 2130969304, 2130969305};
    /**
     * This table has 30 entries. 2130969191 to 2130969196 fill positions 5 to 10 here, whereas
     * attrIdsLowerA holds the same six at 3 to 8.
     */
    public static final int[] attrIdsLowerJ8 = new int[]{16842927, 16843072, 2130968973, 2130969129, 2130969130, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969701, 2130969703, 2130969768, 2130969794, 2130969840, 2130969841, 2130969894, 2130970024, 2130970026, 2130970027, 2130970159, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970170, 2130970171};
    public static final int[] attrIdsLowerK8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968914};
    public static final int[] attrIdsLowerL8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970195};
    public static final int[] attrIdsLowerM8 = new int[]{16842960, 2130968903, 2130969184, 2130969185, 2130969286, 2130969608, 2130969830, 2130969876, 2130970001, 2130970196, 2130970198};
    /**
     * 2130969188 opens this table at 0 but is at 1 in attrIdsLowerS6, where 16842960 comes first.
     */
    public static final int[] attrIdsLowerN8 = new int[]{2130969188, 2130969920, 2130969921, 2130969922, 2130969923};
    public static final int[] attrIdsLowerO8 = new int[]{16842752, 16842970, 2130969862, 2130969865, 2130970137};
    /**
     * 16842964, 2130968914 and 2130968915 are also found at positions 0, 6 and 7 of
     * attrIdsLowerX3.
     */
    public static final int[] attrIdsLowerP8 = new int[]{16842964, 2130968914, 2130968915};
    /**
     * Its one value also opens attrIdsLowerL2, attrIdsLowerM2, attrIdsLowerO2, attrIdsLowerK3 and
     * attrIdsP5, each time at position 0, and sits at 1 in attrIdsLowerL3.
     */
    public static final int[] attrIdsLowerQ8 = new int[]{16842948};
    /**
     * This table has three entries, so the only positions in range are 0, 1 and 2. Its first
     * value, 16842960, also leads attrIdsLowerS6 and attrIdsLowerM8.
     */
    public static final int[] attrIdsLowerR8 = new int[]{16842960, 16842994, 16842995};
}
