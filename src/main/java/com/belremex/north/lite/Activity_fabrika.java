package com.belremex.north.lite;

/**
 * The factory screen of the larger program; here only its production-time rule, which the
 * countries screen uses for joint production of factory goods.
 */
public class Activity_fabrika {
    /** Days to make quantity goods of unitPrice each: one day, plus one per million of their value. */
    public static long calculateCost(long quantity, long unitPrice) {
        return 1 + quantity * unitPrice / 1_000_000L;
    }

    /** The delivery time shown before ordering: the days of calculateCost. */
    public static long calculateDeliveryDays(long quantity, long unitPrice) {
        return calculateCost(quantity, unitPrice);
    }
}
