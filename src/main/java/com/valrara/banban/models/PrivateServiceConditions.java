/*
 * Collects search conditions for a private service: airport id, destination, number of people, car
 * size and a time. Each has a getter and a setter.
 */
package com.valrara.banban.models;

public class PrivateServiceConditions {
    private int airportId;
    private int destination;
    private int people;
    private int carSize;
    /**
     * atTime is a plain string, and nothing here checks its format or the counts.
     */
    private String atTime;

    public int getAirportId() {
        return airportId;
    }

    public void setAirportId(int airportId) {
        this.airportId = airportId;
    }

    public int getDestination() {
        return destination;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getCarSize() {
        return carSize;
    }

    public void setCarSize(int carSize) {
        this.carSize = carSize;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }
}
