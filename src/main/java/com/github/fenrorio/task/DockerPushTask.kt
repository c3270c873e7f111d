/*
 * Pushes the project's Docker image by running docker push with the name DockerInfo resolves.
 */
package com.github.fenrorio.task

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction

open class DockerPushTask : DefaultTask() {

    @TaskAction
    fun pushDocker() {
        project.exec {
            val dockerInfo = project.getDockerInfo()
            val buildImage = dockerInfo.getImageName(project)
            // Logged at error level so the message appears at Gradle's default log level.
            logger.error("pushing $buildImage ......")
            commandLine("docker", "push", buildImage)
        }
    }
}
