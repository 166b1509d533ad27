package com.ixnorix.app.model.firestore;

/**
 * A plan_services document: a plan id (as a post's plan_type names it) and its display name.
 * The no-argument constructor also serves as the "no such plan" value, with both fields null.
 */
public class PlanServicesModel {

    private String id;
    private String name;

    public PlanServicesModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
