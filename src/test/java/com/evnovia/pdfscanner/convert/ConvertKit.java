package com.evnovia.pdfscanner.convert;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.convert.room.ConvertDatabase;
import com.evnovia.pdfscanner.convert.task.ConvertManager;
import com.evnovia.pdfscanner.convertserver.ConvertServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the convert tests share: the replacement server on loopback, a test WorkManager that runs work on the
 * calling thread once its network constraint is met, and fresh app singletons (the sandbox keeps statics).
 */
final class ConvertKit {
    final Context ctx = ApplicationProvider.getApplicationContext();
    final ConvertServer server = new ConvertServer(0);

    /** Starts the server, points the client at it, installs the test WorkManager, clears singletons and bus. */
    ConvertKit() throws Exception {
        server.start();
        System.setProperty("pdfscanner.convert.url", server.getBaseUrl());
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx, new Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG).setExecutor(new SynchronousExecutor()).build());
        ShadowEnvironment.addExternalDir("emulated/0");
        // the screens of earlier tests are never destroyed: a fresh bus keeps them from taking the FilePath events
        String[] fields = {"sInstance", "sInstance", "defaultInstance"};
        Class<?>[] owners = {ConvertManager.class, ConvertDatabase.class, EventBus.class};
        for (int i = 0; i < owners.length; i++) {
            Field f = owners[i].getDeclaredField(fields[i]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Meets the constraints of every enqueued work, which then runs to its end on this thread. */
    void runQueued() throws Exception {
        WorkManager wm = WorkManager.getInstance(ctx);
        List<WorkInfo> infos = wm.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get();
        assertTrue("no work enqueued", !infos.isEmpty());
        for (WorkInfo info : infos) {
            WorkManagerTestInitHelper.getTestDriver(ctx).setAllConstraintsMet(info.getId());
        }
        Robo.idle(200);
    }

    /** Runs the main looper (and lets background threads work) until the condition holds, up to ~10 s. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Robo.idle(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
