/*
 * Holds Room migrations in two levels: an outer map keyed by each migration's a, whose values are
 * TreeMaps keyed by its b. Two constructors copy an existing map. The no-argument constructor
 * starts with an empty, changeable LinkedHashMap, which addMigrations fills.
 */
package app.invalidation;

import android.util.Log;

import androidx.lifecycle.I_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import maputil.MapUtils;
import source.MigrationSource;

public final class MigrationContainer {
    public final Map migrationMap;

    public MigrationContainer(I_2 migrationsFromRepo) {
        super();
        // The copy is wrapped read-only, so addMigrations can add no new outer key to this
        // instance.
        this.migrationMap = Collections.unmodifiableMap(new HashMap(migrationsFromRepo.a));
    }

    public MigrationContainer(MigrationSource migrationSource) {
        super();
        this.migrationMap = MapUtils.copyOf(migrationSource.entries);
    }



    public MigrationContainer() {
        super();
        this.migrationMap = new LinkedHashMap();
    }



    public final void addMigrations(i1.a_2... migrations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (i1.a_2 migration : migrations) {
            Integer startDbVersion = migration.a;
            Map migrationMap = this.migrationMap;
            Object targetSet = migrationMap.get(startDbVersion);
            if (targetSet == null) {
                targetSet = new TreeMap();
                migrationMap.put(startDbVersion, targetSet);
            }

            TreeMap map = (TreeMap)targetSet;
            int endVersion = migration.b;
            // A second migration with the same a and b replaces the first and logs a warning; the
            // TreeMap keeps the b keys sorted.
            if (map.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + map.get(endVersion) + " with " + migration);
            }

            map.put(endVersion, migration);
        }
    }
}
