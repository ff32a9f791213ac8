/*
 * Plain holder pairing a reservation id with an integer status, both set by the constructor.
 */
package com.health.zyyy.patient.common.event;

public class ReservationEvent {

    public long reservationId;
    public int status;

    public ReservationEvent(long reservationId, int status) {
        this.reservationId = reservationId;
        this.status = status;
    }
}
