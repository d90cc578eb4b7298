/*
 * Lets an activity handle Navigator's back, done and route requests, where returning true consumes
 * the route.
 */
package me.parlor.presentation.naviagtor;

public interface Router {
    String ROUT_DIRECTION_OBJECT = "router_direction";
    String ROUT_ANIMATION_OBJECT = "router_animation";
    String ROUT_DIRECTION_PROFILE = "profile_url";

    void backNavigate();

    void doneNavigate();

    boolean isHandledNavigation(RoutDirection direction);
}
