/*
 * Holds three filter conditions whose names and types match the JSON object shown in the comment
 * below. Each has one getter and setter, and the values are not checked.
 */
package com.valrara.banban.models;

/*"setting":{
            "condition_gender":2,
            "condition_school":false,
            "condition_distance":0
         }*/
public class Setting {
    /**
     * Any int is accepted, and the value is 0 if it was never set.
     */
    private int condition_gender;
    private boolean condition_school;
    private int condition_distance;

    public int getCondition_gender() {
        return condition_gender;
    }

    public void setCondition_gender(int condition_gender) {
        this.condition_gender = condition_gender;
    }

    public boolean isCondition_school() {
        return condition_school;
    }

    public void setCondition_school(boolean condition_school) {
        this.condition_school = condition_school;
    }

    public int getCondition_distance() {
        return condition_distance;
    }

    public void setCondition_distance(int condition_distance) {
        this.condition_distance = condition_distance;
    }
}
