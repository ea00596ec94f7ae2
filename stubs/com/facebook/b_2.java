/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. An access token.
 */
package com.facebook;

import java.util.Collection;
import java.util.Date;

public class b_2 {
    public final String g;
    public final String j;
    public final String k;
    public final Collection d;
    public final Collection e;
    public final Collection f;
    public final Object h;
    public final Date c;
    public final Date i;
    public final Date l;
    public final String m;

    public b_2(String token, String applicationId, String userId, Collection permissions, Collection declinedPermissions,
            Collection expiredPermissions, Object source, Date expires, Date lastRefresh, Date dataAccessExpiration, String graphDomain) {
        this.g = token;
        this.j = applicationId;
        this.k = userId;
        this.d = permissions;
        this.e = declinedPermissions;
        this.f = expiredPermissions;
        this.h = source;
        this.c = expires;
        this.i = lastRefresh;
        this.l = dataAccessExpiration;
        this.m = graphDomain;
    }
}
