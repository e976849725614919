// Stand-in for the IronSource SDK's placement details (an ad service not rebuilt here).
package com.ironsource.mediationsdk.model;

public class Placement {
}
