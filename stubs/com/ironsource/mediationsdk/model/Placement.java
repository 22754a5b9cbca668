// Stand-in for IronSource's reward placement, handed to the reward callback.
package com.ironsource.mediationsdk.model;

public class Placement {
}
