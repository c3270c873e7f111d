package com.github.fenrorio

import com.github.fenrorio.task.DockerPushTask
import java.nio.file.Files
import org.gradle.testfixtures.ProjectBuilder
import org.testng.Assert.assertEquals
import org.testng.Assert.assertThrows
import org.testng.annotations.Test

class DockerPluginTest {

    private fun push(vararg properties: Pair<String, String>): String {
        val project = ProjectBuilder.builder().withProjectDir(Files.createTempDirectory("d").toFile()).build()
        project.pluginManager.apply("com.github.fenrorio.docker")
        properties.forEach { project.extensions.extraProperties.set(it.first, it.second) }
        (project.tasks.getByName("dockerPush") as DockerPushTask).pushDocker()
        return project.file("pushed").readText()
    }

    @Test
    fun pushesImage() {
        assertEquals(push("docker.repository" to "a/b", "docker.tag" to "1"), "a/b:1\n")
        assertEquals(push("docker.repository" to "a/b", "docker.tag" to ""), "a/b:latest\n")
        assertThrows(IllegalArgumentException::class.java) { push() }
    }
}
