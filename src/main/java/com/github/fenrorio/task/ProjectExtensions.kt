/*
 * Builds a DockerInfo from the docker.repository and docker.tag project properties, passing null
 * for absent ones.
 */
package com.github.fenrorio.task

import com.github.fenrorio.task.model.DockerInfo
import org.gradle.api.Project

fun Project.getDockerInfo() = DockerInfo(findProperty("docker.repository")?.toString(), findProperty("docker.tag")?.toString())
