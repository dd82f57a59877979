package com.garderio.anxinzhuang.projects;

import com.garderio.anxinzhuang.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Each project test: its own replacement server, the chats of its users empty, its screens closed after. */
@RunWith(RobolectricTestRunner.class)
abstract class ProjectsCase {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        ProjectsUi.clearChats(server);
    }

    @After
    public void tearDown() {
        ProjectsUi.closeAll();
        server.stop();
    }
}
