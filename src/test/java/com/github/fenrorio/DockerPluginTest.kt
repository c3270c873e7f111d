/*
 * Tests the dockerPush task in a throwaway Gradle project, checking the text it writes to a pushed
 * file for given properties and git state.
 */
package com.github.fenrorio

import com.github.fenrorio.task.DockerPushTask
import org.gradle.testfixtures.ProjectBuilder
import org.testng.Assert.assertEquals
import org.testng.Assert.assertThrows
import org.testng.annotations.Test

class DockerPluginTest {

    /**
     * Runs git as a shell command before applying the plugin, so an empty string runs nothing.
     */
    private fun push(vararg properties: Pair<String, String>, git: String = ""): String {
        val project = ProjectBuilder.builder().build()
        project.exec { commandLine("sh", "-c", git) }
        project.pluginManager.apply("com.github.fenrorio.docker")
        properties.forEach { project.extensions.extraProperties.set(it.first, it.second) }
        (project.tasks.getByName("dockerPush") as DockerPushTask).pushDocker()
        return project.file("pushed").readText()
    }

    @Test
    fun pushesImage() {
        val repository = "docker.repository" to "a/b"
        assertEquals(push(repository, "docker.tag" to "1"), "a/b:1\n")
        // An empty tag falls back to latest.
        assertEquals(push(repository, "docker.tag" to ""), "a/b:latest\n")
        val commit = "git init -qb f/x;git -c user.name=a -c user.email=a commit -qm a --allow-empty"
        // With no tag property, branch f/x yields the tag f-x, with its slash replaced.
        assertEquals(push(repository, git = commit), "a/b:f-x\n")
        // Pushing with no repository property must fail.
        assertThrows(IllegalArgumentException::class.java) { push() }
    }
}
