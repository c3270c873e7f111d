/*
 * Registers a dockerPush task of type DockerPushTask on any project this plugin is applied to.
 */
package com.github.fenrorio

import com.github.fenrorio.task.DockerPushTask
import org.gradle.api.Plugin
import org.gradle.api.Project

class DockerPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        project.tasks.create("dockerPush", DockerPushTask::class.java)
    }
}
